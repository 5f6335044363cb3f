package zuper.features.todo.todolisting;

import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.repository.todo.TodoRepository;

public final class TodoListingFactory implements dagger.internal.Factory<TodoListingViewModel> {
    private final javax.inject.Provider<TodoRepository> repositoryProvider;
    private final javax.inject.Provider<AppPreferences> cacheProvider;

    public TodoListingFactory(javax.inject.Provider<TodoRepository> repositoryProvider, javax.inject.Provider<AppPreferences> cacheProvider){
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
    }

    public static TodoListingFactory create(javax.inject.Provider<TodoRepository> repositoryProvider,
                                                   javax.inject.Provider<AppPreferences> cacheProvider) {
        return new TodoListingFactory(repositoryProvider, cacheProvider);
    }

    /**
     * Static path for callers that already hold both dependencies; the argument order matches the
     * constructor, with the repository first and the preferences second.
     */
    public static TodoListingViewModel newInstance(TodoRepository repository, AppPreferences sharedCache){
        return new TodoListingViewModel(repository, sharedCache);
    }

    @Override
    public TodoListingViewModel get() {
        // Both providers are read on every call, not at construction, so each get() builds a new
        // view model.
        return newInstance(repositoryProvider.get(), cacheProvider.get());
    }
}
