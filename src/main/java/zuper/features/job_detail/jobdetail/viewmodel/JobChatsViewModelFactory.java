/*
 * Dagger factory that builds a JobChatsViewModel from a JobRepository, a MiscRepository and an
 * AppUtils. get() resolves the three providers and delegates to newInstance, which calls the
 * constructor in that argument order. create wraps the providers in a new factory.
 */
package zuper.features.job_detail.jobdetail.viewmodel;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.job.JobRepository;
import zuper.libraries.data.misc.MiscRepository;

/**
 * Builds JobChatsViewModel, and it takes new values from all three
 * providers on each get().
 */
@SuppressWarnings("all")
public final class JobChatsViewModelFactory implements dagger.internal.Factory<JobChatsViewModel> {
  private final javax.inject.Provider<JobRepository> dataSourceProvider;

  private final javax.inject.Provider<MiscRepository> repositoryProvider;

  private final javax.inject.Provider<AppUtils> utilProvider;

  public JobChatsViewModelFactory(javax.inject.Provider<JobRepository> dataSourceProvider,
      javax.inject.Provider<MiscRepository> repositoryProvider, javax.inject.Provider<AppUtils> utilProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.repositoryProvider = repositoryProvider;
    this.utilProvider = utilProvider;
  }

  @Override
  public JobChatsViewModel get() {
    // Each call constructs a new view model; whether the dependencies are shared depends on what
    // the providers return.
    return newInstance(dataSourceProvider.get(), repositoryProvider.get(), utilProvider.get());
  }

  public static JobChatsViewModelFactory create(javax.inject.Provider<JobRepository> dataSourceProvider,
      javax.inject.Provider<MiscRepository> repositoryProvider, javax.inject.Provider<AppUtils> utilProvider) {
    // Same as calling the constructor; nothing is cached.
    return new JobChatsViewModelFactory(dataSourceProvider, repositoryProvider, utilProvider);
  }

  /**
   * Builds directly from instances, with MiscRepository second and AppUtils third.
   */
  public static JobChatsViewModel newInstance(JobRepository dataSource,
      MiscRepository repository, AppUtils appUtils) {
    return new JobChatsViewModel(dataSource, repository, appUtils);
  }
}
