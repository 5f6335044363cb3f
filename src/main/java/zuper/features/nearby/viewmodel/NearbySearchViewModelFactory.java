/*
 * Dagger factory that pairs a MiscRepository provider with an AppUtils provider. The constructor
 * and create only store them. get resolves both and passes the values to newInstance, which calls
 * the NearbySearchViewModel constructor.
 */
package zuper.features.nearby.viewmodel;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.misc.MiscRepository;

/**
 * Each get call reads both Provider holders and returns a new NearbySearchViewModel. Nothing is
 * cached.
 */
public final class NearbySearchViewModelFactory implements dagger.internal.Factory<NearbySearchViewModel> {
    /**
     * Read on each get call, before the AppUtils provider.
     */
    private final javax.inject.Provider<MiscRepository> repositoryProvider;

    private final javax.inject.Provider<AppUtils> networkHelperProvider;

    public NearbySearchViewModelFactory(javax.inject.Provider<MiscRepository> repositoryProvider,
                                        javax.inject.Provider<AppUtils> networkHelperProvider) {
        this.repositoryProvider = repositoryProvider;
        this.networkHelperProvider = networkHelperProvider;
    }

    public static NearbySearchViewModelFactory create(javax.inject.Provider<MiscRepository> repositoryProvider,
                                                      javax.inject.Provider<AppUtils> networkHelperProvider) {
        return new NearbySearchViewModelFactory(repositoryProvider, networkHelperProvider);
    }

    /**
     * Can be called on its own with ready dependencies, bypassing the providers.
     */
    public static NearbySearchViewModel newInstance(MiscRepository repository, AppUtils networkHelper) {
        return new NearbySearchViewModel(repository,  networkHelper);
    }

    @Override
    public NearbySearchViewModel get() {
        return newInstance(repositoryProvider.get(),  networkHelperProvider.get());
    }
}
