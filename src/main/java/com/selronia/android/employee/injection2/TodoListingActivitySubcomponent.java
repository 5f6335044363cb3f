package com.selronia.android.employee.injection2;

import dagger.android.AndroidInjector;
import zuper.features.todo.todolisting.TodoListingActivity;

public interface TodoListingActivitySubcomponent extends AndroidInjector<TodoListingActivity> {

    interface Builder extends AndroidInjector.Factory<TodoListingActivity> {
    }
}
