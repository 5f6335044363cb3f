package zuper.features.todo.todolisting;

import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.repository.todo.SearchService;

public final class TodoListingFactory implements i.a.d<TodoListingViewModel> {
    private final m.a.a<SearchService> repositoryProvider;
    private final m.a.a<AppPreferences> cacheProvider;

    public TodoListingFactory(m.a.a<SearchService> repositoryProvider, m.a.a<AppPreferences> cacheProvider){
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
    }

    public static TodoListingFactory create(m.a.a<SearchService> repositoryProvider,
                                                   m.a.a<AppPreferences> cacheProvider) {
        return new TodoListingFactory(repositoryProvider, cacheProvider);
    }

    public static TodoListingViewModel newInstance(SearchService repository, AppPreferences sharedCache){
        return new TodoListingViewModel(repository, sharedCache);
    }

    @Override
    public TodoListingViewModel get() {
        return newInstance(repositoryProvider.get(), cacheProvider.get());
    }
}
