/*
 * Static setters that write a Navigator and a ViewModelProvider.Factory into AddTodoActivity's
 * fields from within the same package.
 */
package zuper.features.todo.newtodo;

import androidx.lifecycle.ViewModelProvider;
import zuper.libraries.navigation.Navigator;

public final class AddTodoInjector {

    public static void setNavigator(AddTodoActivity injectedObject, Navigator navigator){
        injectedObject.navigator = navigator;
    }

    public static void setViewModelFactory(AddTodoActivity injectedObject, ViewModelProvider.Factory viewModelFactory){
        injectedObject.viewModelFactory = viewModelFactory;
    }

}
