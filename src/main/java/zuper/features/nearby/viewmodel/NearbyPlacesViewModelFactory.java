package zuper.features.nearby.viewmodel;

import zuper.libraries.data.customers.CustomerDataSource;
import zuper.libraries.data.job.JobRepository;

/**
 * Each get call asks both m.a.a holders for a value and builds a new NearbyPlacesViewModel. No
 * view model is cached.
 */
public final class NearbyPlacesViewModelFactory implements i.a.d<NearbyPlacesViewModel> {
    private final m.a.a<JobRepository> repositoryProvider;

    private final m.a.a<CustomerDataSource> dataStoreProvider;

    public NearbyPlacesViewModelFactory(m.a.a<JobRepository> repositoryProvider,
                                        m.a.a<CustomerDataSource> dataStoreProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dataStoreProvider = dataStoreProvider;
    }

    public static NearbyPlacesViewModelFactory create(m.a.a<JobRepository> repositoryProvider,
                                                      m.a.a<CustomerDataSource> dataStoreProvider) {
        return new NearbyPlacesViewModelFactory(repositoryProvider, dataStoreProvider);
    }

    /**
     * Direct construction without the holders, for callers that already have a JobRepository and a
     * CustomerDataSource.
     */
    public static NearbyPlacesViewModel newInstance(JobRepository repository,
                                                    CustomerDataSource dataStore) {
        return new NearbyPlacesViewModel(repository, dataStore);
    }

    @Override
    public NearbyPlacesViewModel get() {
        return newInstance(repositoryProvider.get(), dataStoreProvider.get());
    }
}
