/*
 * Declares the injector for CompletedTodoActivity, created through the nested Builder acting as
 * its AndroidInjector.Factory.
 */
package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.todo.completedtodo.CompletedTodoActivity;

public interface CompletedTodoActivitySubcomponent extends AndroidInjector<CompletedTodoActivity> {

    interface Builder extends AndroidInjector.Factory<CompletedTodoActivity> {
    }
}
