package zuper.features.job_detail.jobdetail.viewmodel;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.core.util.ResourceProvider;
import zuper.libraries.data.job.JobRepository;
import zuper.libraries.data.misc.MiscRepository;
import zuper.libraries.data_room.db.dao.ChecklistDraftDao;

/**
 * Builds a new JobStatusViewModel on each get(). Go by type, not field name: settingsProvider
 * supplies the ResourceProvider and databaseProvider the ChecklistDraftDao.
 */
@SuppressWarnings("all")
public final class JobDetailStoreFactory implements i.a.d<JobStatusViewModel> {
  private final m.a.a<JobRepository> dataSourceProvider;

  private final m.a.a<MiscRepository> repositoryProvider;

  private final m.a.a<AppUtils> utilProvider;

  private final m.a.a<com.google.gson.f_2> gsonProvider;

  private final m.a.a<ResourceProvider> settingsProvider;

  private final m.a.a<ChecklistDraftDao> databaseProvider;

  public JobDetailStoreFactory(m.a.a<JobRepository> dataSourceProvider,
      m.a.a<MiscRepository> repositoryProvider, m.a.a<AppUtils> utilProvider, m.a.a<com.google.gson.f_2> gsonProvider,
      m.a.a<ResourceProvider> settingsProvider, m.a.a<ChecklistDraftDao> databaseProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.repositoryProvider = repositoryProvider;
    this.utilProvider = utilProvider;
    this.gsonProvider = gsonProvider;
    this.settingsProvider = settingsProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public JobStatusViewModel get() {
    return newInstance(dataSourceProvider.get(), repositoryProvider.get(), utilProvider.get(), gsonProvider.get(), settingsProvider.get(), databaseProvider.get());
  }

  public static JobDetailStoreFactory create(m.a.a<JobRepository> dataSourceProvider,
      m.a.a<MiscRepository> repositoryProvider, m.a.a<AppUtils> utilProvider, m.a.a<com.google.gson.f_2> gsonProvider,
      m.a.a<ResourceProvider> settingsProvider, m.a.a<ChecklistDraftDao> databaseProvider) {
    return new JobDetailStoreFactory(dataSourceProvider, repositoryProvider, utilProvider, gsonProvider, settingsProvider, databaseProvider);
  }

  /**
   * Takes six arguments of distinct types, passed in constructor order. A new dependency means
   * changing the fields, the constructor, create(), get() and this method together.
   */
  public static JobStatusViewModel newInstance(JobRepository dataSource,
      MiscRepository miscRepository, AppUtils appUtils, com.google.gson.f_2 gson, ResourceProvider resources,
      ChecklistDraftDao checklistDao) {
    return new JobStatusViewModel(dataSource, miscRepository, appUtils, gson, resources, checklistDao);
  }
}
