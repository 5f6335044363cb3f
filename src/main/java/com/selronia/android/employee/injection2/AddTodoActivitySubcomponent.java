/*
 * Injector contract for AddTodoActivity, created through the nested Builder, an
 * AndroidInjector.Factory for it.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.todo.newtodo.AddTodoActivity;

public interface AddTodoActivitySubcomponent extends AndroidInjector<AddTodoActivity> {

    interface Builder extends AndroidInjector.Factory<AddTodoActivity> {
    }
}
