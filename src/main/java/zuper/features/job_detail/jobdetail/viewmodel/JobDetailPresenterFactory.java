package zuper.features.job_detail.jobdetail.viewmodel;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.job.JobRepository;
import zuper.libraries.data.misc.MiscRepository;

/**
 * Despite the class name, this builds JobDetailViewModel2, and it takes new values from all three
 * providers on each get().
 */
@SuppressWarnings("all")
public final class JobDetailPresenterFactory implements i.a.d<JobDetailViewModel2> {
  private final m.a.a<JobRepository> dataSourceProvider;

  private final m.a.a<MiscRepository> repositoryProvider;

  private final m.a.a<AppUtils> utilProvider;

  public JobDetailPresenterFactory(m.a.a<JobRepository> dataSourceProvider,
      m.a.a<MiscRepository> repositoryProvider, m.a.a<AppUtils> utilProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.repositoryProvider = repositoryProvider;
    this.utilProvider = utilProvider;
  }

  @Override
  public JobDetailViewModel2 get() {
    return newInstance(dataSourceProvider.get(), repositoryProvider.get(), utilProvider.get());
  }

  public static JobDetailPresenterFactory create(m.a.a<JobRepository> dataSourceProvider,
      m.a.a<MiscRepository> repositoryProvider, m.a.a<AppUtils> utilProvider) {
    return new JobDetailPresenterFactory(dataSourceProvider, repositoryProvider, utilProvider);
  }

  /**
   * Arguments go to the constructor in this order: JobRepository, MiscRepository, AppUtils. The
   * types all differ, so swapping two of them fails to compile.
   */
  public static JobDetailViewModel2 newInstance(JobRepository dataSource,
      MiscRepository repository, AppUtils appUtils) {
    return new JobDetailViewModel2(dataSource, repository, appUtils);
  }
}
