package zuper.features.todo.completedtodo;

import androidx.lifecycle.l0;

/**
 * Assigns the field directly, so viewModelFactory must stay visible to this class.
 */
public final class CompletedTodoActivityInjector {
    public static void injectViewModelFactory(CompletedTodoActivity instance,
            l0.b viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
