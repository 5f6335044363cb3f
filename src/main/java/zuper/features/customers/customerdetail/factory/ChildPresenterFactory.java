/*
 * Dagger factory for CustomerJobsViewModel that holds two providers. get() passes their current
 * results to newInstance, and newInstance can also be called directly with dependencies that are
 * already built.
 */
package zuper.features.customers.customerdetail.factory;

import dagger.internal.Factory;
import javax.inject.Provider;
import zuper.libraries.data.customers.CustomerDataSource;
import zuper.libraries.data.job.JobRepository;

/**
 * Creates a new CustomerJobsViewModel on every get(), resolving both providers at that moment.
 */
public final class ChildPresenterFactory implements Factory<CustomerJobsViewModel> {
    /**
     * Supplies the CustomerDataSource that becomes the view model's first constructor argument.
     */
    private final Provider<CustomerDataSource> apiProvider;

    /**
     * Supplies the JobRepository passed as the second constructor argument.
     */
    private final Provider<JobRepository> attachmentRepositoryProvider;

    public ChildPresenterFactory(Provider<CustomerDataSource> apiProvider, Provider<JobRepository> attachmentRepositoryProvider) {
        this.apiProvider = apiProvider;
        this.attachmentRepositoryProvider = attachmentRepositoryProvider;
    }

    /**
     * Only wraps the constructor, so no provider is resolved until get() runs.
     */
    public static ChildPresenterFactory create(Provider<CustomerDataSource> apiProvider, Provider<JobRepository> attachmentRepositoryProvider) {
        return new ChildPresenterFactory(apiProvider, attachmentRepositoryProvider);
    }

    public static CustomerJobsViewModel newInstance(CustomerDataSource customerRepository, JobRepository jobRepository) {
        return new CustomerJobsViewModel(customerRepository, jobRepository);
    }

    @Override
    public CustomerJobsViewModel get() {
        // Providers are called left to right: if the data source provider throws, the job
        // repository provider is never queried.
        return newInstance(apiProvider.get(), attachmentRepositoryProvider.get());
    }
}
