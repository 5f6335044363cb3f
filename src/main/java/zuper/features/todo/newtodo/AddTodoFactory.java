package zuper.features.todo.newtodo;

import zuper.libraries.data.repository.todo.TodoRepository;

public final class AddTodoFactory implements dagger.internal.Factory<AddTodoViewModel> {
    private final javax.inject.Provider<TodoRepository> repositoryProvider;

    public AddTodoFactory(javax.inject.Provider<TodoRepository> repositoryProvider){
        this.repositoryProvider = repositoryProvider;

    }

    public static AddTodoFactory create(javax.inject.Provider<TodoRepository> repositoryProvider) {
        return new AddTodoFactory(repositoryProvider);
    }

    /**
     * Static path for callers that already hold a TodoRepository and skip the provider.
     */
    public static AddTodoViewModel newInstance(TodoRepository repository){
        return new AddTodoViewModel(repository);
    }

    @Override
    public AddTodoViewModel get() {
        // A new AddTodoViewModel on every get(); the TodoRepository is fetched from the provider
        // now, not at construction.
        return newInstance(repositoryProvider.get());
    }
}
