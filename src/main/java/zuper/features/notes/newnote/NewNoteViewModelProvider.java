package zuper.features.notes.newnote;

import android.content.Context;

import zuper.libraries.core.analytics.AnalyticsService;
import zuper.libraries.core.util.ResourceProvider;
import zuper.libraries.data.customers.CustomerDataSource;
import zuper.libraries.data.job.JobRepository;
import zuper.libraries.data.misc.MiscRepository;
import zuper.libraries.uploadqueue.UploadQueue;

/**
 * Builds a new NewNoteViewModel on every get(); nothing is cached. A caller that needs a single
 * instance must keep it itself.
 */
public final class NewNoteViewModelProvider implements i.a.d<NewNoteViewModel> {
  private final m.a.a<Context> contextProvider;

  private final m.a.a<JobRepository> noteDaoProvider;

  private final m.a.a<MiscRepository> attachmentDaoProvider;

  private final m.a.a<CustomerDataSource> mediaDaoProvider;

  private final m.a.a<UploadQueue> uploadQueueProvider;

  private final m.a.a<AnalyticsService> executorProvider;

  private final m.a.a<ResourceProvider> fileUtilsProvider;

  /**
   * Providers are only stored here, and none is resolved until get().
   */
  public NewNoteViewModelProvider(m.a.a<Context> contextProvider,
                                  m.a.a<JobRepository> noteDaoProvider,
                                  m.a.a<MiscRepository> attachmentDaoProvider,
                                  m.a.a<CustomerDataSource> mediaDaoProvider,
                                  m.a.a<UploadQueue> uploadQueueProvider,
                                  m.a.a<AnalyticsService> executorProvider,
                                  m.a.a<ResourceProvider> fileUtilsProvider) {
    this.contextProvider = contextProvider;
    this.noteDaoProvider = noteDaoProvider;
    this.attachmentDaoProvider = attachmentDaoProvider;
    this.mediaDaoProvider = mediaDaoProvider;
    this.uploadQueueProvider = uploadQueueProvider;
    this.executorProvider = executorProvider;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  @Override
  public NewNoteViewModel get() {
    // Each dependency is fetched from its provider at call time. The positional order must match
    // NewNoteViewModel's constructor. All seven types differ, so a swapped pair fails to compile
    // rather than misbinding.
    return newInstance(
        contextProvider.get(),
        noteDaoProvider.get(),
        attachmentDaoProvider.get(),
        mediaDaoProvider.get(),
        uploadQueueProvider.get(),
        executorProvider.get(),
        fileUtilsProvider.get());
  }

  /**
   * Same as the constructor, offered as a static entry point.
   */
  public static NewNoteViewModelProvider create(m.a.a<Context> contextProvider,
      m.a.a<JobRepository> noteDaoProvider, m.a.a<MiscRepository> attachmentDaoProvider,
      m.a.a<CustomerDataSource> mediaDaoProvider,
      m.a.a<UploadQueue> uploadQueueProvider,
      m.a.a<AnalyticsService> executorProvider,
      m.a.a<ResourceProvider> fileUtilsProvider) {
    return new NewNoteViewModelProvider(
        contextProvider,
        noteDaoProvider,
        attachmentDaoProvider,
        mediaDaoProvider,
        uploadQueueProvider,
        executorProvider,
        fileUtilsProvider);
  }

  /**
   * Builds straight from already resolved values, without going through providers.
   */
  public static NewNoteViewModel newInstance(Context context, JobRepository noteDao,
      MiscRepository attachmentDao,
      CustomerDataSource mediaDao, UploadQueue uploadQueue, AnalyticsService executor,
      ResourceProvider fileUtils) {
    return new NewNoteViewModel(
        context, noteDao, attachmentDao, mediaDao, uploadQueue, executor, fileUtils);
  }
}
