package zuper.features.todo.todolisting;

import androidx.lifecycle.l0;

public final class TodoListingInjector {

    /**
     * Overwrites the activity's viewModelFactory; the field must stay reachable from this package.
     */
    public static void setViewModelFactory(TodoListingActivity injectedObject, l0.b viewModelFactory){
        injectedObject.viewModelFactory = viewModelFactory;
    }
}
