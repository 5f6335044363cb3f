package com.selronia.android.employee.injection2;

import com.selronia.android.employee.injection2.modules.UploadQueueModule;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import zuper.libraries.core.analytics.AnalyticsService;
import zuper.libraries.core.notifications.WorkHourNotificationHelper;
import zuper.libraries.data.customers.CustomerDataSource;
import zuper.libraries.navigation.Navigator;
import zuper.libraries.uploadqueue.UploadQueueProcessor;

/**
 * Supplies an UploadQueueProcessor via UploadQueueModule.provideNotesUploader. storageProvider
 * gives CustomerDataSource, schedulerProvider gives WorkHourNotificationHelper and loggerProvider
 * gives AnalyticsService.
 */
public final class ItemUploadQueueFactory implements Factory<UploadQueueProcessor> {
  private final UploadQueueModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<CustomerDataSource> storageProvider;

  private final Provider<WorkHourNotificationHelper> schedulerProvider;

  private final Provider<AnalyticsService> loggerProvider;

  public ItemUploadQueueFactory(UploadQueueModule module, Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider, Provider<CustomerDataSource> storageProvider,
      Provider<WorkHourNotificationHelper> schedulerProvider,
      Provider<AnalyticsService> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.storageProvider = storageProvider;
    this.schedulerProvider = schedulerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public UploadQueueProcessor get() {
    // Context and Navigator come first, as in the other upload-queue factories. The remaining
    // providers follow the module's parameter order and are read on every call.
    return provideItemUploadQueue(module, contextProvider.get(), navigatorProvider.get(), storageProvider.get(), schedulerProvider.get(), loggerProvider.get());
  }

  public static ItemUploadQueueFactory create(UploadQueueModule module,
      Provider<Context> contextProvider, Provider<Navigator> navigatorProvider,
      Provider<CustomerDataSource> storageProvider,
      Provider<WorkHourNotificationHelper> schedulerProvider,
      Provider<AnalyticsService> loggerProvider) {
    return new ItemUploadQueueFactory(module, contextProvider, navigatorProvider, storageProvider, schedulerProvider, loggerProvider);
  }

  public static UploadQueueProcessor provideItemUploadQueue(UploadQueueModule instance,
      Context contextProvider, Navigator navigatorProvider, CustomerDataSource storageProvider,
      WorkHourNotificationHelper schedulerProvider, AnalyticsService loggerProvider) {
    // Only the result is checked; a null result throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideNotesUploader(contextProvider, navigatorProvider, storageProvider, schedulerProvider, loggerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
