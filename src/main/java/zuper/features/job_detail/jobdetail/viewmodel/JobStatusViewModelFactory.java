/*
 * Supplies JobStatusViewModel instances for dependency injection from six providers, among them a
 * Gson instance and a ChecklistDraftDao. Building the factory resolves nothing. Each get() asks
 * every provider once, in field order, and passes the results to newInstance(), which calls the
 * constructor. create() and the constructor take the same six providers in the same order.
 */
package zuper.features.job_detail.jobdetail.viewmodel;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.core.util.ResourceProvider;
import zuper.libraries.data.job.JobRepository;
import zuper.libraries.data.misc.MiscRepository;
import zuper.libraries.data_room.db.dao.ChecklistDraftDao;

/**
 * Builds a new JobStatusViewModel on each get(). resourcesProvider
 * supplies the ResourceProvider and checklistDaoProvider the ChecklistDraftDao.
 */
@SuppressWarnings("all")
public final class JobStatusViewModelFactory implements dagger.internal.Factory<JobStatusViewModel> {
  private final javax.inject.Provider<JobRepository> dataSourceProvider;

  private final javax.inject.Provider<MiscRepository> repositoryProvider;

  private final javax.inject.Provider<AppUtils> utilProvider;

  /**
   * Gson is resolved per get() like the other dependencies, so whether view models share one Gson
   * instance depends only on what this provider returns.
   */
  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  private final javax.inject.Provider<ResourceProvider> resourcesProvider;

  /**
   * The factory never holds a DAO itself, only the provider that yields one at build time.
   */
  private final javax.inject.Provider<ChecklistDraftDao> checklistDaoProvider;

  public JobStatusViewModelFactory(javax.inject.Provider<JobRepository> dataSourceProvider,
      javax.inject.Provider<MiscRepository> repositoryProvider, javax.inject.Provider<AppUtils> utilProvider, javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<ResourceProvider> resourcesProvider, javax.inject.Provider<ChecklistDraftDao> checklistDaoProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.repositoryProvider = repositoryProvider;
    this.utilProvider = utilProvider;
    this.gsonProvider = gsonProvider;
    this.resourcesProvider = resourcesProvider;
    this.checklistDaoProvider = checklistDaoProvider;
  }

  @Override
  public JobStatusViewModel get() {
    // Arguments are evaluated left to right. A provider that throws stops the later ones from
    // being asked, and no view model is built.
    return newInstance(dataSourceProvider.get(), repositoryProvider.get(), utilProvider.get(), gsonProvider.get(), resourcesProvider.get(), checklistDaoProvider.get());
  }

  public static JobStatusViewModelFactory create(javax.inject.Provider<JobRepository> dataSourceProvider,
      javax.inject.Provider<MiscRepository> repositoryProvider, javax.inject.Provider<AppUtils> utilProvider, javax.inject.Provider<com.google.gson.Gson> gsonProvider,
      javax.inject.Provider<ResourceProvider> resourcesProvider, javax.inject.Provider<ChecklistDraftDao> checklistDaoProvider) {
    // Returns a fresh factory each time. Two factories made from the same providers still build
    // separate view models.
    return new JobStatusViewModelFactory(dataSourceProvider, repositoryProvider, utilProvider, gsonProvider, resourcesProvider, checklistDaoProvider);
  }

  /**
   * Takes six arguments of distinct types, passed in constructor order. A new dependency means
   * changing the fields, the constructor, create(), get() and this method together.
   */
  public static JobStatusViewModel newInstance(JobRepository dataSource,
      MiscRepository miscRepository, AppUtils appUtils, com.google.gson.Gson gson, ResourceProvider resources,
      ChecklistDraftDao checklistDao) {
    return new JobStatusViewModel(dataSource, miscRepository, appUtils, gson, resources, checklistDao);
  }
}
