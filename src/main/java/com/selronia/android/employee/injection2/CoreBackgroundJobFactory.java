package com.selronia.android.employee.injection2;

import com.evernote.android.job.b;
import i.a.d;
import i.a.g_2;
import kotlinx.coroutines.k0;
import m.a.a;
import zuper.libraries.core.notifications.WorkHourNotificationHelper;
import zuper.libraries.data.remote.Downloader;

/**
 * Provides the DownloaderJob from JobsModule. The field provideCoreBackgroundJob holds the
 * Downloader, and userSession holds the WorkHourNotificationHelper.
 */
public final class CoreBackgroundJobFactory implements d<b> {
  private final JobsModule module;

  private final a<WorkHourNotificationHelper> userSession;

  private final a<Downloader> provideCoreBackgroundJob;

  private final a<k0> coroutineScope;

  public CoreBackgroundJobFactory(JobsModule module,
      a<WorkHourNotificationHelper> userSession, a<Downloader> provideCoreBackgroundJob,
      a<k0> coroutineScope) {
    this.module = module;
    this.userSession = userSession;
    this.provideCoreBackgroundJob = provideCoreBackgroundJob;
    this.coroutineScope = coroutineScope;
  }

  @Override
  public b get() {
    // Each call reads the three a values and builds a new DownloaderJob.
    return provideCoreBackgroundJob(module, userSession.get(), provideCoreBackgroundJob.get(), coroutineScope.get());
  }

  public static CoreBackgroundJobFactory create(JobsModule module,
      a<WorkHourNotificationHelper> userSession, a<Downloader> provideCoreBackgroundJob,
      a<k0> coroutineScope) {
    return new CoreBackgroundJobFactory(module, userSession, provideCoreBackgroundJob, coroutineScope);
  }

  /**
   * Takes plain values, so the job can be built without a wrappers; the argument order matches
   * createDownloaderJob.
   */
  public static b provideCoreBackgroundJob(JobsModule instance,
      WorkHourNotificationHelper userSession, Downloader provideCoreBackgroundJob2,
      k0 coroutineScope) {
    b job = instance.createDownloaderJob(userSession, provideCoreBackgroundJob2, coroutineScope);
    g_2.c(job, "Cannot return null from a non-@Nullable @Provides method");
    return job;
  }
}
