package com.selronia.android.employee.injection2;

import com.evernote.android.job.Job;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;
import javax.inject.Provider;
import zuper.libraries.core.notifications.WorkHourNotificationHelper;
import zuper.libraries.data.remote.Downloader;

/**
 * Provides the DownloaderJob from JobsModule. The field provideCoreBackgroundJob holds the
 * Downloader, and userSession holds the WorkHourNotificationHelper.
 */
public final class CoreBackgroundJobFactory implements Factory<Job> {
  private final JobsModule module;

  private final Provider<WorkHourNotificationHelper> userSession;

  private final Provider<Downloader> provideCoreBackgroundJob;

  private final Provider<CoroutineScope> coroutineScope;

  public CoreBackgroundJobFactory(JobsModule module,
      Provider<WorkHourNotificationHelper> userSession, Provider<Downloader> provideCoreBackgroundJob,
      Provider<CoroutineScope> coroutineScope) {
    this.module = module;
    this.userSession = userSession;
    this.provideCoreBackgroundJob = provideCoreBackgroundJob;
    this.coroutineScope = coroutineScope;
  }

  @Override
  public Job get() {
    // Each call reads the three a values and builds a new DownloaderJob.
    return provideCoreBackgroundJob(module, userSession.get(), provideCoreBackgroundJob.get(), coroutineScope.get());
  }

  public static CoreBackgroundJobFactory create(JobsModule module,
      Provider<WorkHourNotificationHelper> userSession, Provider<Downloader> provideCoreBackgroundJob,
      Provider<CoroutineScope> coroutineScope) {
    return new CoreBackgroundJobFactory(module, userSession, provideCoreBackgroundJob, coroutineScope);
  }

  /**
   * Takes plain values, so the job can be built without a wrappers; the argument order matches
   * createDownloaderJob.
   */
  public static Job provideCoreBackgroundJob(JobsModule instance,
      WorkHourNotificationHelper userSession, Downloader provideCoreBackgroundJob2,
      CoroutineScope coroutineScope) {
    Job job = instance.createDownloaderJob(userSession, provideCoreBackgroundJob2, coroutineScope);
    Preconditions.checkNotNull(job, "Cannot return null from a non-@Nullable @Provides method");
    return job;
  }
}
