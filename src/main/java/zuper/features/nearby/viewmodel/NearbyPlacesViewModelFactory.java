/*
 * Dagger factory that turns two Providers into NearbyPlacesViewModel instances. create and the
 * constructor only store the providers, and get resolves both at call time. newInstance does the
 * construction, so it can also be called directly with ready dependencies.
 */
package zuper.features.nearby.viewmodel;

import zuper.libraries.data.customers.CustomerDataSource;
import zuper.libraries.data.job.JobRepository;

/**
 * Each get call asks both Provider holders for a value and builds a new NearbyPlacesViewModel. No
 * view model is cached.
 */
public final class NearbyPlacesViewModelFactory implements dagger.internal.Factory<NearbyPlacesViewModel> {
    /**
     * Read on each get call and never in the constructor.
     */
    private final javax.inject.Provider<JobRepository> repositoryProvider;

    private final javax.inject.Provider<CustomerDataSource> dataStoreProvider;

    public NearbyPlacesViewModelFactory(javax.inject.Provider<JobRepository> repositoryProvider,
                                        javax.inject.Provider<CustomerDataSource> dataStoreProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dataStoreProvider = dataStoreProvider;
    }

    public static NearbyPlacesViewModelFactory create(javax.inject.Provider<JobRepository> repositoryProvider,
                                                      javax.inject.Provider<CustomerDataSource> dataStoreProvider) {
        return new NearbyPlacesViewModelFactory(repositoryProvider, dataStoreProvider);
    }

    /**
     * Builds from the values it is given and skips the providers.
     */
    public static NearbyPlacesViewModel newInstance(JobRepository repository,
                                                    CustomerDataSource dataStore) {
        return new NearbyPlacesViewModel(repository, dataStore);
    }

    @Override
    public NearbyPlacesViewModel get() {
        // The repository provider is asked before the data-source provider.
        return newInstance(repositoryProvider.get(), dataStoreProvider.get());
    }
}
