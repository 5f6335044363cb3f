/*
 * Builds NewNoteViewModel instances from seven providers. The constructor and create() only store
 * the providers, and nothing is resolved until get(). get() asks each provider for a value and
 * passes the seven results, in constructor order, to newInstance. newInstance can also be called
 * directly with ready objects.
 */
package zuper.features.notes.newnote;

import android.content.Context;

import zuper.libraries.core.analytics.AnalyticsService;
import zuper.libraries.core.util.ResourceProvider;
import zuper.libraries.data.customers.CustomerDataSource;
import zuper.libraries.data.job.JobRepository;
import zuper.libraries.data.misc.MiscRepository;
import zuper.libraries.uploadqueue.UploadQueue;

public final class NewNoteViewModelProvider implements dagger.internal.Factory<NewNoteViewModel> {
  /**
   * Providers are kept unresolved so that each get() call draws its values at that moment, fresh
   * or shared depending on how each provider is bound.
   */
  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<JobRepository> noteDaoProvider;

  private final javax.inject.Provider<MiscRepository> attachmentDaoProvider;

  private final javax.inject.Provider<CustomerDataSource> mediaDaoProvider;

  private final javax.inject.Provider<UploadQueue> uploadQueueProvider;

  private final javax.inject.Provider<AnalyticsService> executorProvider;

  private final javax.inject.Provider<ResourceProvider> fileUtilsProvider;

  public NewNoteViewModelProvider(javax.inject.Provider<Context> contextProvider,
                                  javax.inject.Provider<JobRepository> noteDaoProvider,
                                  javax.inject.Provider<MiscRepository> attachmentDaoProvider,
                                  javax.inject.Provider<CustomerDataSource> mediaDaoProvider,
                                  javax.inject.Provider<UploadQueue> uploadQueueProvider,
                                  javax.inject.Provider<AnalyticsService> executorProvider,
                                  javax.inject.Provider<ResourceProvider> fileUtilsProvider) {
    this.contextProvider = contextProvider;
    this.noteDaoProvider = noteDaoProvider;
    this.attachmentDaoProvider = attachmentDaoProvider;
    this.mediaDaoProvider = mediaDaoProvider;
    this.uploadQueueProvider = uploadQueueProvider;
    this.executorProvider = executorProvider;
    this.fileUtilsProvider = fileUtilsProvider;
  }

  /**
   * Every call constructs a new NewNoteViewModel. The seven provider calls run in the listed
   * order, and a provider that throws stops the build before the view model exists.
   */
  @Override
  public NewNoteViewModel get() {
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
   * Static entry point equivalent to the constructor, so callers need not use new.
   */
  public static NewNoteViewModelProvider create(javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<JobRepository> noteDaoProvider, javax.inject.Provider<MiscRepository> attachmentDaoProvider,
      javax.inject.Provider<CustomerDataSource> mediaDaoProvider,
      javax.inject.Provider<UploadQueue> uploadQueueProvider,
      javax.inject.Provider<AnalyticsService> executorProvider,
      javax.inject.Provider<ResourceProvider> fileUtilsProvider) {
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
   * Passes the arguments unchanged to the NewNoteViewModel constructor. Because the seven
   * parameter types all differ, a reordering there would fail to compile rather than silently swap
   * values.
   */
  public static NewNoteViewModel newInstance(Context context, JobRepository noteDao,
      MiscRepository attachmentDao,
      CustomerDataSource mediaDao, UploadQueue uploadQueue, AnalyticsService executor,
      ResourceProvider fileUtils) {
    return new NewNoteViewModel(
        context, noteDao, attachmentDao, mediaDao, uploadQueue, executor, fileUtils);
  }
}
