/*
 * Sets CompletedTodoActivity's viewModelFactory field directly, replacing any earlier value
 * without a null check.
 */
package zuper.features.todo.completedtodo;

import androidx.lifecycle.ViewModelProvider;

public final class CompletedTodoActivityInjector {
    public static void injectViewModelFactory(CompletedTodoActivity instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
