/*
 * Adapts JobsModule.createDownloaderJob to the Factory<Job> contract. create or the constructor
 * stores the module and three providers, and get resolves each provider and passes the plain
 * values to the static provideCoreBackgroundJob, which calls the module and rejects a null result.
 * The same module object is shared by every get call, while the notification helper, downloader
 * and coroutine scope are whatever their providers hand back at that moment.
 */
package com.selronia.android.employee.injection2;

import com.evernote.android.job.Job;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;
import javax.inject.Provider;
import zuper.libraries.core.notifications.WorkHourNotificationHelper;
import zuper.libraries.data.remote.Downloader;

/**
 * Provides the DownloaderJob from JobsModule.
 */
public final class CoreBackgroundJobFactory implements Factory<Job> {
  /**
   * Receiver for createDownloaderJob; it is held for the factory's lifetime and reused on every
   * get call.
   */
  private final JobsModule module;

  private final Provider<WorkHourNotificationHelper> notificationHelper;

  private final Provider<Downloader> downloader;

  private final Provider<CoroutineScope> coroutineScope;

  public CoreBackgroundJobFactory(JobsModule module,
      Provider<WorkHourNotificationHelper> notificationHelper, Provider<Downloader> downloader,
      Provider<CoroutineScope> coroutineScope) {
    this.module = module;
    this.notificationHelper = notificationHelper;
    this.downloader = downloader;
    this.coroutineScope = coroutineScope;
  }

  @Override
  public Job get() {
    // Each call reads the three providers and builds a new DownloaderJob.
    return provideCoreBackgroundJob(module, notificationHelper.get(), downloader.get(), coroutineScope.get());
  }

  /**
   * Static alternative to the constructor that wraps the same four arguments without checking
   * them.
   */
  public static CoreBackgroundJobFactory create(JobsModule module,
      Provider<WorkHourNotificationHelper> notificationHelper, Provider<Downloader> downloader,
      Provider<CoroutineScope> coroutineScope) {
    return new CoreBackgroundJobFactory(module, notificationHelper, downloader, coroutineScope);
  }

  /**
   * Takes plain values, so the job can be built without Provider wrappers; the argument order matches
   * createDownloaderJob.
   */
  public static Job provideCoreBackgroundJob(JobsModule instance,
      WorkHourNotificationHelper notificationHelper, Downloader downloader,
      CoroutineScope coroutineScope) {
    Job job = instance.createDownloaderJob(notificationHelper, downloader, coroutineScope);
    // If the module ever returns null, checkNotNull throws a NullPointerException with this
    // message, so get never hands a null Job to its caller.
    Preconditions.checkNotNull(job, "Cannot return null from a non-@Nullable @Provides method");
    return job;
  }
}
