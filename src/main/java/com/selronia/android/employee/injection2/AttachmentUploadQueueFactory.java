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
 * Supplies an UploadQueueProcessor via UploadQueueModule.provideJobNotesUploader. fileProvider
 * gives JobRepository, schedulerProvider gives WorkHourNotificationHelper and loggerProvider gives
 * AnalyticsService.
 */
public final class AttachmentUploadQueueFactory implements Factory<UploadQueueProcessor> {
  private final UploadQueueModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<JobRepository> fileProvider;

  private final Provider<WorkHourNotificationHelper> schedulerProvider;

  private final Provider<AnalyticsService> loggerProvider;

  public AttachmentUploadQueueFactory(UploadQueueModule module, Provider<Context> contextProvider,
      Provider<Navigator> navigatorProvider, Provider<JobRepository> fileProvider,
      Provider<WorkHourNotificationHelper> schedulerProvider,
      Provider<AnalyticsService> loggerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.navigatorProvider = navigatorProvider;
    this.fileProvider = fileProvider;
    this.schedulerProvider = schedulerProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public UploadQueueProcessor get() {
    // Providers are read left to right, matching the module's parameter order. Each get() reads
    // all five again.
    return provideAttachmentUploadQueue(module, contextProvider.get(), navigatorProvider.get(), fileProvider.get(), schedulerProvider.get(), loggerProvider.get());
  }

  public static AttachmentUploadQueueFactory create(UploadQueueModule module,
      Provider<Context> contextProvider, Provider<Navigator> navigatorProvider,
      Provider<JobRepository> fileProvider,
      Provider<WorkHourNotificationHelper> schedulerProvider,
      Provider<AnalyticsService> loggerProvider) {
    return new AttachmentUploadQueueFactory(module, contextProvider, navigatorProvider, fileProvider, schedulerProvider, loggerProvider);
  }

  public static UploadQueueProcessor provideAttachmentUploadQueue(UploadQueueModule instance,
      Context contextProvider, Navigator navigatorProvider, JobRepository fileProvider,
      WorkHourNotificationHelper schedulerProvider, AnalyticsService loggerProvider) {
    // Only the result is checked; a null result throws NullPointerException.
    return Preconditions.checkNotNull(instance.provideJobNotesUploader(contextProvider, navigatorProvider, fileProvider, schedulerProvider, loggerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
