/*
 * Builds EmployeeFileUploadViewModel instances for dependency injection. The six providers are
 * captured once, and each get() pulls one value from every provider and passes them to
 * newInstance, which calls the view model's constructor. Because newInstance uses new, every get()
 * returns a distinct view model.
 */
package zuper.features.newemployeefile;

import android.content.Context;

import zuper.libraries.core.analytics.AnalyticsService;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.repository.user.UserRepository;
import zuper.libraries.data.misc.MiscRepository;
import zuper.libraries.uploadqueue.UploadQueue;
import javax.inject.Provider;

public final class EmployeeFileViewModelFactory implements dagger.internal.Factory<EmployeeFileUploadViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> fileRepositoryProvider;

  private final Provider<MiscRepository> dataRepositoryProvider;

  private final Provider<AppPreferences> localStoreProvider;

  private final Provider<UploadQueue> uploadQueueProvider;

  private final Provider<AnalyticsService> schedulerProvider;

  public EmployeeFileViewModelFactory(Provider<Context> contextProvider,
      Provider<UserRepository> fileRepositoryProvider, Provider<MiscRepository> dataRepositoryProvider,
      Provider<AppPreferences> localStoreProvider, Provider<UploadQueue> uploadQueueProvider,
      Provider<AnalyticsService> schedulerProvider) {
    this.contextProvider = contextProvider;
    this.fileRepositoryProvider = fileRepositoryProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.localStoreProvider = localStoreProvider;
    this.uploadQueueProvider = uploadQueueProvider;
    this.schedulerProvider = schedulerProvider;
  }

  /**
   * Each call queries all six providers anew, so whether two view models share a dependency
   * depends on how those providers scope their values.
   */
  @Override
  public EmployeeFileUploadViewModel get() {
    return newInstance(contextProvider.get(), fileRepositoryProvider.get(), dataRepositoryProvider.get(), localStoreProvider.get(), uploadQueueProvider.get(), schedulerProvider.get());
  }

  /**
   * Static equivalent of the constructor: it only holds the providers and calls get() on none of
   * them, so nothing is built until get() runs.
   */
  public static EmployeeFileViewModelFactory create(Provider<Context> contextProvider,
      Provider<UserRepository> fileRepositoryProvider, Provider<MiscRepository> dataRepositoryProvider,
      Provider<AppPreferences> localStoreProvider, Provider<UploadQueue> uploadQueueProvider,
      Provider<AnalyticsService> schedulerProvider) {
    return new EmployeeFileViewModelFactory(contextProvider, fileRepositoryProvider, dataRepositoryProvider, localStoreProvider, uploadQueueProvider, schedulerProvider);
  }

  /**
   * Lets callers build the view model from ready values without providers; get() routes through
   * here.
   */
  public static EmployeeFileUploadViewModel newInstance(Context context,
      UserRepository fileRepository, MiscRepository dataRepository, AppPreferences localStore,
      UploadQueue uploadQueue, AnalyticsService scheduler) {
    return new EmployeeFileUploadViewModel(context, fileRepository, dataRepository, localStore, uploadQueue, scheduler);
  }
}
