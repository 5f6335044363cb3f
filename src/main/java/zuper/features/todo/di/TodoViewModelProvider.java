package zuper.features.todo.di;

public final class TodoViewModelProvider implements dagger.internal.Factory<TodoListingIntentFactory> {
    public static TodoViewModelProvider getInstance(){
        return SingleTonHelper.sInstance;
    }
    /**
     * Holder class delays creating the shared provider until getInstance() first runs; the JVM
     * initialises it once.
     */
    private static final class SingleTonHelper{
        private static final TodoViewModelProvider sInstance = new TodoViewModelProvider();
    }
    public static TodoListingIntentFactory create() {
        return new TodoListingIntentFactory();
    }

    @Override
    public TodoListingIntentFactory get() {
        return create();
    }
}
