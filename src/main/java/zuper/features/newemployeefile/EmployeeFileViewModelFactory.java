package zuper.features.newemployeefile;

import android.content.Context;

import zuper.libraries.core.analytics.AnalyticsService;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.repository.user.FormService;
import zuper.libraries.data.misc.MiscRepository;
import zuper.libraries.uploadqueue.UploadQueue;

/**
 * Builds a new EmployeeFileUploadViewModel on every get(). Each provider is asked again on each
 * call; nothing is cached here.
 */
public final class EmployeeFileViewModelFactory implements i.a.d<EmployeeFileUploadViewModel> {
  private final m.a.a<Context> contextProvider;

  private final m.a.a<FormService> fileRepositoryProvider;

  private final m.a.a<MiscRepository> dataRepositoryProvider;

  private final m.a.a<AppPreferences> localStoreProvider;

  private final m.a.a<UploadQueue> uploadQueueProvider;

  /**
   * Despite its name, this supplies the AnalyticsService passed as the view model's last argument.
   */
  private final m.a.a<AnalyticsService> schedulerProvider;

  public EmployeeFileViewModelFactory(m.a.a<Context> contextProvider,
      m.a.a<FormService> fileRepositoryProvider, m.a.a<MiscRepository> dataRepositoryProvider,
      m.a.a<AppPreferences> localStoreProvider, m.a.a<UploadQueue> uploadQueueProvider,
      m.a.a<AnalyticsService> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.localStoreProvider = localStoreProvider;
    this.uploadQueueProvider = uploadQueueProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public EmployeeFileUploadViewModel get() {
    // Argument order must match the view model constructor: context, form service, misc
    // repository, preferences, upload queue, analytics.
    return newInstance(contextProvider.get(), fileRepositoryProvider.get(), dataRepositoryProvider.get(), localStoreProvider.get(), uploadQueueProvider.get(), schedulerProvider.get());
  }

  public static EmployeeFileViewModelFactory create(m.a.a<Context> contextProvider,
      m.a.a<FormService> fileRepositoryProvider, m.a.a<MiscRepository> dataRepositoryProvider,
      m.a.a<AppPreferences> localStoreProvider, m.a.a<UploadQueue> uploadQueueProvider,
      m.a.a<AnalyticsService> schedulerProvider) {
    return new EmployeeFileViewModelFactory(contextProvider, fileRepositoryProvider, dataRepositoryProvider, localStoreProvider, uploadQueueProvider, schedulerProvider);
  }

  /**
   * Builds the view model from already resolved dependencies without going through any provider.
   */
  public static EmployeeFileUploadViewModel newInstance(Context context,
      FormService fileRepository, MiscRepository dataRepository, AppPreferences localStore,
      UploadQueue uploadQueue, AnalyticsService scheduler) {
    return new EmployeeFileUploadViewModel(context, fileRepository, dataRepository, localStore, uploadQueue, scheduler);
  }
}
