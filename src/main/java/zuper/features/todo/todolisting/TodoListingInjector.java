package zuper.features.todo.todolisting;

import androidx.lifecycle.ViewModelProvider;

public final class TodoListingInjector {

    /**
     * Overwrites the activity's viewModelFactory; the field must stay reachable from this package.
     */
    public static void setViewModelFactory(TodoListingActivity injectedObject, ViewModelProvider.Factory viewModelFactory){
        injectedObject.viewModelFactory = viewModelFactory;
    }
}
