/*
 * Supplies JobNotesViewModel instances for dependency injection. create() or the constructor wraps
 * five providers, and get() pulls one value from each provider and hands them to newInstance(),
 * which calls the view-model constructor. The factory holds only the providers, so no dependency
 * is resolved until get() runs. The fields, the constructor, create(), get() and newInstance() all
 * list the dependencies in the same order, so a change to one must be made in all of them.
 */
package zuper.features.job_detail.jobdetail.viewmodel;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.job.JobRepository;
import zuper.libraries.data.misc.MiscRepository;
import zuper.libraries.uploadqueue.UploadQueue;

/**
 * Builds a new JobNotesViewModel on each get(). preferencesProvider is the AppPreferences source, and the
 * UploadQueue comes last, matching the constructor.
 */
@SuppressWarnings("all")
public final class JobNotesViewModelFactory implements dagger.internal.Factory<JobNotesViewModel> {
  /**
   * Providers are kept instead of values, so each dependency is resolved when a view model is
   * built, not when the factory is made.
   */
  private final javax.inject.Provider<JobRepository> dataSourceProvider;

  private final javax.inject.Provider<AppPreferences> preferencesProvider;

  private final javax.inject.Provider<AppUtils> utilProvider;

  private final javax.inject.Provider<MiscRepository> repositoryProvider;

  private final javax.inject.Provider<UploadQueue> uploadQueueProvider;

  /**
   * Stores the providers without calling them, so a provider that cannot yet supply its value
   * fails in get() and not here.
   */
  public JobNotesViewModelFactory(javax.inject.Provider<JobRepository> dataSourceProvider, javax.inject.Provider<AppPreferences> preferencesProvider,
      javax.inject.Provider<AppUtils> utilProvider, javax.inject.Provider<MiscRepository> repositoryProvider,
      javax.inject.Provider<UploadQueue> uploadQueueProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.preferencesProvider = preferencesProvider;
    this.utilProvider = utilProvider;
    this.repositoryProvider = repositoryProvider;
    this.uploadQueueProvider = uploadQueueProvider;
  }

  @Override
  public JobNotesViewModel get() {
    // Java evaluates arguments left to right, so the order is data source, preferences, utilities,
    // repository, then upload queue. If one provider throws, the later ones are never asked and no
    // view model is built.
    return newInstance(dataSourceProvider.get(), preferencesProvider.get(), utilProvider.get(), repositoryProvider.get(), uploadQueueProvider.get());
  }

  /**
   * A static route to the constructor. Each call returns a new factory, even when given the same
   * providers.
   */
  public static JobNotesViewModelFactory create(javax.inject.Provider<JobRepository> dataSourceProvider,
      javax.inject.Provider<AppPreferences> preferencesProvider, javax.inject.Provider<AppUtils> utilProvider,
      javax.inject.Provider<MiscRepository> repositoryProvider, javax.inject.Provider<UploadQueue> uploadQueueProvider) {
    return new JobNotesViewModelFactory(dataSourceProvider, preferencesProvider, utilProvider, repositoryProvider, uploadQueueProvider);
  }

  /**
   * Every get() asks all five providers again. Whether two view models share a preferences or
   * queue instance therefore depends only on what the providers return.
   */
  public static JobNotesViewModel newInstance(JobRepository dataSource, AppPreferences preferences,
      AppUtils appUtils, MiscRepository miscRepository, UploadQueue uploadQueue) {
    return new JobNotesViewModel(dataSource, preferences, appUtils, miscRepository, uploadQueue);
  }
}
