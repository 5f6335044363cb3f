package zuper.features.job_detail.jobdetail.viewmodel;

import android.content.Context;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.job.JobRepository;
import zuper.libraries.data.misc.MiscRepository;

/**
 * Builds a new JobDetailViewModel on each get(). cacheProvider supplies the ConfigManager and
 * contextProvider the Context.
 */
@SuppressWarnings("all")
public final class JobDetailServiceFactory implements i.a.d<JobDetailViewModel> {
  private final m.a.a<JobRepository> dataSourceProvider;

  private final m.a.a<AppUtils> utilProvider;

  private final m.a.a<MiscRepository> repositoryProvider;

  private final m.a.a<ConfigManager> cacheProvider;

  private final m.a.a<Context> contextProvider;

  public JobDetailServiceFactory(m.a.a<JobRepository> dataSourceProvider, m.a.a<AppUtils> utilProvider,
      m.a.a<MiscRepository> repositoryProvider, m.a.a<ConfigManager> cacheProvider,
      m.a.a<Context> contextProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.utilProvider = utilProvider;
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public JobDetailViewModel get() {
    return newInstance(dataSourceProvider.get(), utilProvider.get(), repositoryProvider.get(), cacheProvider.get(), contextProvider.get());
  }

  public static JobDetailServiceFactory create(m.a.a<JobRepository> dataSourceProvider,
      m.a.a<AppUtils> utilProvider, m.a.a<MiscRepository> repositoryProvider,
      m.a.a<ConfigManager> cacheProvider, m.a.a<Context> contextProvider) {
    return new JobDetailServiceFactory(dataSourceProvider, utilProvider, repositoryProvider, cacheProvider, contextProvider);
  }

  /**
   * The order here is JobRepository, AppUtils, MiscRepository, ConfigManager, Context. The
   * presenter factory instead puts MiscRepository before AppUtils. All five types differ, so a
   * swapped argument is a compile error rather than a silent mix-up.
   */
  public static JobDetailViewModel newInstance(JobRepository dataSource, AppUtils appUtils,
      MiscRepository repository, ConfigManager dataManager, Context context) {
    return new JobDetailViewModel(dataSource, appUtils, repository, dataManager, context);
  }
}
