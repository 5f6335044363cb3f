/*
 * Dagger factory that builds a JobDetailViewModel from a JobRepository alone. get() resolves the
 * single provider on every call and passes the result to newInstance, which calls the one-argument
 * constructor. create wraps a provider in a new factory.
 */
package zuper.features.job_detail.jobdetail.viewmodel;

import zuper.libraries.data.job.JobRepository;

@SuppressWarnings("all")
public final class JobDetailViewModelFactory implements dagger.internal.Factory<JobDetailViewModel> {
  private final javax.inject.Provider<JobRepository> dataSourceProvider;

  public JobDetailViewModelFactory(javax.inject.Provider<JobRepository> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  @Override
  public JobDetailViewModel get() {
    // Builds a new view model on each call.
    return newInstance(dataSourceProvider.get());
  }

  public static JobDetailViewModelFactory create(javax.inject.Provider<JobRepository> dataSourceProvider) {
    return new JobDetailViewModelFactory(dataSourceProvider);
  }

  public static JobDetailViewModel newInstance(JobRepository dataSource) {
    return new JobDetailViewModel(dataSource);
  }
}
