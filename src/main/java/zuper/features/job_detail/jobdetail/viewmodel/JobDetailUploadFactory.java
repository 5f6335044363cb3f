package zuper.features.job_detail.jobdetail.viewmodel;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.job.JobRepository;
import zuper.libraries.data.misc.MiscRepository;
import zuper.libraries.uploadqueue.UploadQueue;

/**
 * Builds a new JobNotesViewModel on each get(). apiProvider is the AppPreferences source, and the
 * UploadQueue comes last, matching the constructor.
 */
@SuppressWarnings("all")
public final class JobDetailUploadFactory implements i.a.d<JobNotesViewModel> {
  private final m.a.a<JobRepository> dataSourceProvider;

  private final m.a.a<AppPreferences> apiProvider;

  private final m.a.a<AppUtils> utilProvider;

  private final m.a.a<MiscRepository> repositoryProvider;

  private final m.a.a<UploadQueue> uploadQueueProvider;

  public JobDetailUploadFactory(m.a.a<JobRepository> dataSourceProvider, m.a.a<AppPreferences> apiProvider,
      m.a.a<AppUtils> utilProvider, m.a.a<MiscRepository> repositoryProvider,
      m.a.a<UploadQueue> uploadQueueProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.apiProvider = apiProvider;
    this.utilProvider = utilProvider;
    this.repositoryProvider = repositoryProvider;
    this.uploadQueueProvider = uploadQueueProvider;
  }

  @Override
  public JobNotesViewModel get() {
    return newInstance(dataSourceProvider.get(), apiProvider.get(), utilProvider.get(), repositoryProvider.get(), uploadQueueProvider.get());
  }

  public static JobDetailUploadFactory create(m.a.a<JobRepository> dataSourceProvider,
      m.a.a<AppPreferences> apiProvider, m.a.a<AppUtils> utilProvider,
      m.a.a<MiscRepository> repositoryProvider, m.a.a<UploadQueue> uploadQueueProvider) {
    return new JobDetailUploadFactory(dataSourceProvider, apiProvider, utilProvider, repositoryProvider, uploadQueueProvider);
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
