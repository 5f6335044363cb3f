package com.selronia.android.employee.injection2;

import com.selronia.android.employee.injection2.modules.UploadQueueModule;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import zuper.libraries.core.analytics.AnalyticsService;
import zuper.libraries.core.notifications.WorkHourNotificationHelper;
import zuper.libraries.data.repository.user.UserRepository;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.navigation.Navigator;
import zuper.libraries.uploadqueue.UploadQueueProcessor;

/**
 * Supplies an UploadQueueProcessor via UploadQueueModule.provideNewEmployeeFileUploader. Go by the
 * types, not the field names: dataProvider gives UserRepository, schedulerProvider gives
 * WorkHourNotificationHelper, databaseProvider gives AppPreferences and loggerProvider gives
 * AnalyticsService.
 */
public final class UploadQueueFactory implements Factory<UploadQueueProcessor> {
  private final UploadQueueModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<UserRepository> dataProvider;

  private final Provider<WorkHourNotificationHelper> schedulerProvider;

  private final Provider<AppPreferences> databaseProvider;

  private final Provider<AnalyticsService> loggerProvider;

  public UploadQueueFactory(UploadQueueModule module, Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider, Provider<UserRepository> dataProvider,
      Provider<WorkHourNotificationHelper> schedulerProvider,
      Provider<AppPreferences> databaseProvider, Provider<AnalyticsService> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.dataProvider = dataProvider;
    this.schedulerProvider = schedulerProvider;
    this.databaseProvider = databaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public UploadQueueProcessor get() {
    // Providers are read left to right in the module method's parameter order. When adding a
    // dependency, keep the field, constructor, create and call orders aligned.
    return provideUploadQueue(module, contextProvider.get(), navigatorProvider.get(), dataProvider.get(), schedulerProvider.get(), databaseProvider.get(), loggerProvider.get());
  }

  public static UploadQueueFactory create(UploadQueueModule module, Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider, Provider<UserRepository> dataProvider,
      Provider<WorkHourNotificationHelper> schedulerProvider,
      Provider<AppPreferences> databaseProvider, Provider<AnalyticsService> loggerProvider) {
    return new UploadQueueFactory(module, contextProvider, navigatorProvider, dataProvider, schedulerProvider, databaseProvider, loggerProvider);
  }

  public static UploadQueueProcessor provideUploadQueue(UploadQueueModule instance,
      Context contextProvider, Navigator navigatorProvider, UserRepository dataProvider,
      WorkHourNotificationHelper schedulerProvider, AppPreferences databaseProvider,
      AnalyticsService loggerProvider) {
    // ItemUploadQueueFactory and AttachmentUploadQueueFactory also supply UploadQueueProcessor,
    // each through a different module method. A null result throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideNewEmployeeFileUploader(contextProvider, navigatorProvider, dataProvider, schedulerProvider, databaseProvider, loggerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
