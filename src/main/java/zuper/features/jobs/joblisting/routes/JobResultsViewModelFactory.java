/*
 * Dagger factory that produces a new JobResultsViewModel on every get, using three providers: the
 * job repository, the misc repository and AppUtils. create builds the factory from those
 * providers. newInstance constructs the view model from dependencies that are already resolved.
 * get resolves all three providers on each call and delegates to newInstance.
 */
package zuper.features.jobs.joblisting.routes;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.job.JobRepository;
import zuper.libraries.data.misc.MiscRepository;

public final class JobResultsViewModelFactory implements dagger.internal.Factory<JobResultsViewModel> {
  private final javax.inject.Provider<JobRepository> repositoryProvider;

  private final javax.inject.Provider<MiscRepository> remoteProvider;

  private final javax.inject.Provider<AppUtils> utilsProvider;

  /**
   * Providers are stored rather than values so that each get resolves its dependencies at call
   * time. Their order matches the view model's constructor arguments.
   */
  public JobResultsViewModelFactory(javax.inject.Provider<JobRepository> repositoryProvider,
      javax.inject.Provider<MiscRepository> remoteProvider, javax.inject.Provider<AppUtils> utilsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.remoteProvider = remoteProvider;
    this.utilsProvider = utilsProvider;
  }

  public static JobResultsViewModelFactory create(javax.inject.Provider<JobRepository> repositoryProvider,
      javax.inject.Provider<MiscRepository> remoteProvider, javax.inject.Provider<AppUtils> utilsProvider) {
    return new JobResultsViewModelFactory(repositoryProvider, remoteProvider, utilsProvider);
  }

  public static JobResultsViewModel newInstance(JobRepository repository,
      MiscRepository remoteSource, AppUtils networkUtils) {
    return new JobResultsViewModel(repository, remoteSource, networkUtils);
  }

  /**
   * Each call resolves the providers again and builds a separate view model. Two results share
   * dependencies only if the providers return shared instances.
   */
  @Override
  public JobResultsViewModel get() {
    return newInstance(repositoryProvider.get(), remoteProvider.get(), utilsProvider.get());
  }
}
