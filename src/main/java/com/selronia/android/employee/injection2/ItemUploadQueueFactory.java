/*
 * Produces an UploadQueueProcessor through UploadQueueModule.provideNotesUploader, feeding it a
 * Context, Navigator, CustomerDataSource, WorkHourNotificationHelper and AnalyticsService. Every
 * dependency is held as a Provider and only read inside get(), so constructing the factory builds
 * nothing, and each get() fetches the five from their providers and calls the module again. The
 * static provideItemUploadQueue is the shared path: get() delegates to it, and code already
 * holding the five objects can call it directly.
 */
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
 * Supplies an UploadQueueProcessor via UploadQueueModule.provideNotesUploader.
 */
public final class ItemUploadQueueFactory implements Factory<UploadQueueProcessor> {
  private final UploadQueueModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  /**
   * This slot is what sets the factory apart from the other processor factories here, which take a
   * JobRepository or a UserRepository in its place.
   */
  private final Provider<CustomerDataSource> customerDataSourceProvider;

  private final Provider<WorkHourNotificationHelper> notificationHelperProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public ItemUploadQueueFactory(UploadQueueModule module, Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider, Provider<CustomerDataSource> customerDataSourceProvider,
      Provider<WorkHourNotificationHelper> notificationHelperProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.customerDataSourceProvider = customerDataSourceProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public UploadQueueProcessor get() {
    // Providers are called left to right in parameter order; if any throws, later ones are not
    // asked and the module is not called.
    return provideItemUploadQueue(module, contextProvider.get(), navigatorProvider.get(), customerDataSourceProvider.get(), notificationHelperProvider.get(), analyticsServiceProvider.get());
  }

  public static ItemUploadQueueFactory create(UploadQueueModule module,
      Provider<Context> contextProvider, Provider<Navigator> navigatorProvider,
      Provider<CustomerDataSource> customerDataSourceProvider,
      Provider<WorkHourNotificationHelper> notificationHelperProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new ItemUploadQueueFactory(module, contextProvider, navigatorProvider, customerDataSourceProvider, notificationHelperProvider, analyticsServiceProvider);
  }

  public static UploadQueueProcessor provideItemUploadQueue(UploadQueueModule instance,
      Context context, Navigator navigator, CustomerDataSource customerDataSource,
      WorkHourNotificationHelper notificationHelper, AnalyticsService analyticsService) {
    // A null result from provideNotesUploader throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideNotesUploader(context, navigator, customerDataSource, notificationHelper, analyticsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
