package zuper.features.todo.completedtodo;

import zuper.libraries.data.repository.todo.TodoRepository;

public final class CompletedTodoFactory implements dagger.internal.Factory<CompletedTodoViewModel> {
    private final javax.inject.Provider<TodoRepository> dataSourceProvider;

    public CompletedTodoFactory(javax.inject.Provider<TodoRepository> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    public static CompletedTodoFactory create(javax.inject.Provider<TodoRepository> dataSourceProvider) {
        return new CompletedTodoFactory(dataSourceProvider);
    }

    /**
     * Static path for callers that already have a TodoRepository.
     */
    public static CompletedTodoViewModel newInstance(TodoRepository dataSource) {
        return new CompletedTodoViewModel(dataSource);
    }

    @Override
    public CompletedTodoViewModel get() {

        // The provider is read on each call rather than at construction, so the repository is
        // resolved only when a view model is requested.
        return newInstance(dataSourceProvider.get());
    }
}
