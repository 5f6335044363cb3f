package zuper.features.todo.newtodo;

import zuper.libraries.data.repository.todo.SearchService;

public final class AddTodoFactory implements dagger.internal.Factory<AddTodoViewModel> {
    private final javax.inject.Provider<SearchService> repositoryProvider;

    public AddTodoFactory(javax.inject.Provider<SearchService> repositoryProvider){
        this.repositoryProvider = repositoryProvider;

    }

    public static AddTodoFactory create(javax.inject.Provider<SearchService> repositoryProvider) {
        return new AddTodoFactory(repositoryProvider);
    }

    /**
     * Static path for callers that already hold a SearchService and skip the provider.
     */
    public static AddTodoViewModel newInstance(SearchService repository){
        return new AddTodoViewModel(repository);
    }

    @Override
    public AddTodoViewModel get() {
        // A new AddTodoViewModel on every get(); the SearchService is fetched from the provider
        // now, not at construction.
        return newInstance(repositoryProvider.get());
    }
}
