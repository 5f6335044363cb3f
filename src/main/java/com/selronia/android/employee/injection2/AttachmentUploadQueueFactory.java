/*
 * Builds the UploadQueueProcessor that takes a JobRepository by handing a Context, Navigator,
 * JobRepository, WorkHourNotificationHelper and AnalyticsService to UploadQueueModule. Each of
 * those five comes from its own Provider, read at every get() rather than at construction, and
 * nothing is stored, so repeated get() calls each reach the module. The static method holds the
 * module call and the null check so it can be used without a factory instance.
 */
package com.selronia.android.employee.injection2;

import com.selronia.android.employee.injection2.modules.UploadQueueModule;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import zuper.libraries.core.analytics.AnalyticsService;
import zuper.libraries.core.notifications.WorkHourNotificationHelper;
import zuper.libraries.data.job.JobRepository;
import zuper.libraries.navigation.Navigator;
import zuper.libraries.uploadqueue.UploadQueueProcessor;

/**
 * Supplies an UploadQueueProcessor via UploadQueueModule.provideJobNotesUploader.
 */
public final class AttachmentUploadQueueFactory implements Factory<UploadQueueProcessor> {
  private final UploadQueueModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<JobRepository> jobRepositoryProvider;

  private final Provider<WorkHourNotificationHelper> notificationHelperProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public AttachmentUploadQueueFactory(UploadQueueModule module, Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider, Provider<JobRepository> jobRepositoryProvider,
      Provider<WorkHourNotificationHelper> notificationHelperProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.jobRepositoryProvider = jobRepositoryProvider;
    this.notificationHelperProvider = notificationHelperProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  @Override
  public UploadQueueProcessor get() {
    // Arguments are evaluated left to right, so the providers are asked in parameter order,
    // Context first and AnalyticsService last; a provider that throws stops the call before the
    // module is reached.
    return provideAttachmentUploadQueue(module, contextProvider.get(), navigatorProvider.get(), jobRepositoryProvider.get(), notificationHelperProvider.get(), analyticsServiceProvider.get());
  }

  /**
   * Equivalent to the constructor, offered as a static entry so callers need not use new.
   */
  public static AttachmentUploadQueueFactory create(UploadQueueModule module,
      Provider<Context> contextProvider, Provider<Navigator> navigatorProvider,
      Provider<JobRepository> jobRepositoryProvider,
      Provider<WorkHourNotificationHelper> notificationHelperProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new AttachmentUploadQueueFactory(module, contextProvider, navigatorProvider, jobRepositoryProvider, notificationHelperProvider, analyticsServiceProvider);
  }

  public static UploadQueueProcessor provideAttachmentUploadQueue(UploadQueueModule instance,
      Context context, Navigator navigator, JobRepository jobRepository,
      WorkHourNotificationHelper notificationHelper, AnalyticsService analyticsService) {
    // A null from provideJobNotesUploader becomes a NullPointerException carrying this message; a
    // non-null processor is returned as the module gave it.
    return Preconditions.checkNotNull(instance.provideJobNotesUploader(context, navigator, jobRepository, notificationHelper, analyticsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
