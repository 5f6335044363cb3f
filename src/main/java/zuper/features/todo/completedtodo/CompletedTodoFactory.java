package zuper.features.todo.completedtodo;

import zuper.libraries.data.repository.todo.SearchService;

/**
 * Each get call builds a new CompletedTodoViewModel from the search service provider.
 */
public final class CompletedTodoFactory implements dagger.internal.Factory<CompletedTodoViewModel> {
    private final javax.inject.Provider<SearchService> dataSourceProvider;

    public CompletedTodoFactory(javax.inject.Provider<SearchService> dataSourceProvider) {
        this.dataSourceProvider = dataSourceProvider;
    }

    public static CompletedTodoFactory create(javax.inject.Provider<SearchService> dataSourceProvider) {
        return new CompletedTodoFactory(dataSourceProvider);
    }

    /**
     * Static path for callers that already have a SearchService.
     */
    public static CompletedTodoViewModel newInstance(SearchService dataSource) {
        return new CompletedTodoViewModel(dataSource);
    }

    @Override
    public CompletedTodoViewModel get() {

        return newInstance(dataSourceProvider.get());
    }
}
