/*
 * Dagger factory that builds a JobEditViewModel from two providers, one for JobRepository and one
 * for CustomerDataSource. get() resolves both providers on each call and passes the results to
 * newInstance in constructor order. create() wraps the providers, while newInstance() builds the
 * view model from already-resolved dependencies.
 */
package zuper.features.job_edit;

import dagger.internal.Factory;

import javax.inject.Provider;

import zuper.libraries.data.customers.CustomerDataSource;
import zuper.libraries.data.job.JobRepository;

public final class JobEditViewModel_Factory implements Factory<JobEditViewModel> {
  private final Provider<JobRepository> addressRepositoryProvider;

  private final Provider<CustomerDataSource> remoteRepositoryProvider;

  public JobEditViewModel_Factory(Provider<JobRepository> addressRepositoryProvider,
      Provider<CustomerDataSource> remoteRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public JobEditViewModel get() {
    // Argument order matters. The JobRepository becomes the view model's address repository used
    // for postJobAddress, and the CustomerDataSource is the one queried by getCustomer.
    return newInstance(addressRepositoryProvider.get(), remoteRepositoryProvider.get());
  }

  public static JobEditViewModel_Factory create(Provider<JobRepository> addressRepositoryProvider,
      Provider<CustomerDataSource> remoteRepositoryProvider) {
    return new JobEditViewModel_Factory(addressRepositoryProvider, remoteRepositoryProvider);
  }

  public static JobEditViewModel newInstance(JobRepository addressRepository,
      CustomerDataSource remoteRepository) {
    return new JobEditViewModel(addressRepository, remoteRepository);
  }
}
