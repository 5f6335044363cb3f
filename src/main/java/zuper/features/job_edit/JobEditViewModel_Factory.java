package zuper.features.job_edit;

import i.a.d;

import m.a.a;

import zuper.libraries.data.customers.CustomerDataSource;
import zuper.libraries.data.job.JobRepository;

/**
 * Builds a new JobEditViewModel on every get(), taking both repositories from their providers at
 * that moment.
 */
public final class JobEditViewModel_Factory implements d<JobEditViewModel> {
  private final a<JobRepository> addressRepositoryProvider;

  private final a<CustomerDataSource> remoteRepositoryProvider;

  public JobEditViewModel_Factory(a<JobRepository> addressRepositoryProvider,
      a<CustomerDataSource> remoteRepositoryProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
  }

  @Override
  public JobEditViewModel get() {
    return newInstance(addressRepositoryProvider.get(), remoteRepositoryProvider.get());
  }

  public static JobEditViewModel_Factory create(a<JobRepository> addressRepositoryProvider,
      a<CustomerDataSource> remoteRepositoryProvider) {
    return new JobEditViewModel_Factory(addressRepositoryProvider, remoteRepositoryProvider);
  }

  /**
   * Plain constructor call for callers that already hold both repositories. The first argument
   * becomes addressRepository.
   */
  public static JobEditViewModel newInstance(JobRepository addressRepository,
      CustomerDataSource remoteRepository) {
    return new JobEditViewModel(addressRepository, remoteRepository);
  }
}
