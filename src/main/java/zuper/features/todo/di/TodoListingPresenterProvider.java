package zuper.features.todo.di;

public final class TodoListingPresenterProvider implements dagger.internal.Factory<TodoListingByIdIntentFactory> {
    public static TodoListingPresenterProvider getInstance(){
        return SingleTonHelper.sInstance;
    }
    /**
     * Holder idiom: the JVM initialises sInstance only when getInstance() first reads it, and
     * class initialisation runs once even across threads.
     */
    private static final class SingleTonHelper{
        private static final TodoListingPresenterProvider sInstance = new TodoListingPresenterProvider();
    }
    public static TodoListingByIdIntentFactory create() {
        return new TodoListingByIdIntentFactory();
    }

    @Override
    public TodoListingByIdIntentFactory get() {
        return create();
    }
}
