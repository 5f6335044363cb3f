/*
 * Builds an UploadQueueProcessor by passing six dependencies, a Context, Navigator,
 * UserRepository, WorkHourNotificationHelper, AppPreferences and AnalyticsService, to
 * UploadQueueModule. Among the processor factories here it is the one that takes a UserRepository
 * and an AppPreferences. All six stay behind Providers until get(), which resolves them and
 * delegates to the static provideUploadQueue, where the module call and the null check happen. No
 * result is stored, so every get() yields whatever the module returns on that call.
 */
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
 * Supplies an UploadQueueProcessor via UploadQueueModule.provideNewEmployeeFileUploader.
 */
public final class UploadQueueFactory implements Factory<UploadQueueProcessor> {
  private final UploadQueueModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<WorkHourNotificationHelper> notificationHelperProvider;

  private final Provider<AppPreferences> preferencesProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public UploadQueueFactory(UploadQueueModule module, Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<WorkHourNotificationHelper> notificationHelperProvider,
      Provider<AppPreferences> preferencesProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public UploadQueueProcessor get() {
    // The six providers are asked in argument order, Context first and AnalyticsService last, and
    // an exception from any of them prevents the module call.
    return provideUploadQueue(module, contextProvider.get(), navigatorProvider.get(), userRepositoryProvider.get(), notificationHelperProvider.get(), preferencesProvider.get(), analyticsServiceProvider.get());
  }

  /**
   * Static shortcut equal to calling the constructor with the same seven arguments.
   */
  public static UploadQueueFactory create(UploadQueueModule module, Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider, Provider<UserRepository> userRepositoryProvider,
      Provider<WorkHourNotificationHelper> notificationHelperProvider,
      Provider<AppPreferences> preferencesProvider, Provider<AnalyticsService> analyticsServiceProvider) {
    return new UploadQueueFactory(module, contextProvider, navigatorProvider, userRepositoryProvider, notificationHelperProvider, preferencesProvider, analyticsServiceProvider);
  }

  public static UploadQueueProcessor provideUploadQueue(UploadQueueModule instance,
      Context context, Navigator navigator, UserRepository userRepository,
      WorkHourNotificationHelper notificationHelper, AppPreferences preferences,
      AnalyticsService analyticsService) {
    // Turns a null from provideNewEmployeeFileUploader into a NullPointerException with this
    // message; non-null results pass through unchanged.
    return Preconditions.checkNotNull(instance.provideNewEmployeeFileUploader(context, navigator, userRepository, notificationHelper, preferences, analyticsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
