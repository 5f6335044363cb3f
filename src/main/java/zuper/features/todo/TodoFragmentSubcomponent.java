package zuper.features.todo;

import dagger.android.AndroidInjector;

import zuper.features.todo.detail.TodoDetailFragment;

public interface TodoFragmentSubcomponent extends AndroidInjector<TodoDetailFragment> {
    interface Builder extends AndroidInjector.Factory<TodoDetailFragment> {

    }
}
