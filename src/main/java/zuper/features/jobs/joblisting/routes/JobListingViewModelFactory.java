/*
 * Dagger factory that builds a new JobListingViewModel on every get, pulling a JobRepository and
 * an AppUtils from its providers at that moment. newInstance constructs the view model from
 * dependencies that are already resolved. create builds the factory from the two providers.
 */
package zuper.features.jobs.joblisting.routes;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.job.JobRepository;

public final class JobListingViewModelFactory implements dagger.internal.Factory<JobListingViewModel> {
  private final javax.inject.Provider<JobRepository> repositoryProvider;

  private final javax.inject.Provider<AppUtils> utilsProvider;

  public JobListingViewModelFactory(javax.inject.Provider<JobRepository> repositoryProvider,
      javax.inject.Provider<AppUtils> utilsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.utilsProvider = utilsProvider;
  }

  public static JobListingViewModelFactory create(javax.inject.Provider<JobRepository> repositoryProvider,
      javax.inject.Provider<AppUtils> utilsProvider) {
    return new JobListingViewModelFactory(repositoryProvider, utilsProvider);
  }

  public static JobListingViewModel newInstance(JobRepository repository, AppUtils networkUtils) {
    return new JobListingViewModel(repository, networkUtils);
  }

  /**
   * Providers are queried on each call, so whether the dependencies are shared is decided by the
   * providers, not here.
   */
  @Override
  public JobListingViewModel get() {
    return newInstance(repositoryProvider.get(), utilsProvider.get());
  }
}
