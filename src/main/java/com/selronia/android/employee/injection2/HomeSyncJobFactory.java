package com.selronia.android.employee.injection2;

import android.content.Context;

import com.evernote.android.job.b;
import i.a.d;
import i.a.g_2;
import kotlinx.coroutines.k0;
import m.a.a;
import zuper.libraries.core.analytics.AnalyticsService;
import zuper.libraries.core.notifications.WorkHourNotificationHelper;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.config.EventBus;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.timesheet.TimesheetApi;

/**
 * Provides the job from JobsModule.createAutoPunchOutJob. Fields match that method by type, not by
 * name: provideHomeSyncJob holds the WorkHourNotificationHelper.
 */
public final class HomeSyncJobFactory implements d<b> {
  private final JobsModule module;

  private final a<Context> context;

  private final a<WorkHourNotificationHelper> provideHomeSyncJob;

  private final a<TimesheetApi> lineItemRepository;

  private final a<ConfigManager> localDataSource;

  private final a<AppPreferences> dataStore;

  private final a<EventBus> syncManager;

  private final a<AnalyticsService> networkMonitor;

  private final a<k0> coroutineScope;

  public HomeSyncJobFactory(JobsModule module, a<Context> context,
      a<WorkHourNotificationHelper> provideHomeSyncJob, a<TimesheetApi> lineItemRepository,
      a<ConfigManager> localDataSource, a<AppPreferences> dataStore, a<EventBus> syncManager,
      a<AnalyticsService> networkMonitor, a<k0> coroutineScope) {
    this.module = module;
    this.context = context;
    this.provideHomeSyncJob = provideHomeSyncJob;
    this.lineItemRepository = lineItemRepository;
    this.localDataSource = localDataSource;
    this.dataStore = dataStore;
    this.syncManager = syncManager;
    this.networkMonitor = networkMonitor;
    this.coroutineScope = coroutineScope;
  }

  @Override
  public b get() {
    // Calls get() on every a dependency each time and builds a new job per call; nothing is cached
    // here.
    return provideHomeSyncJob(module, context.get(), provideHomeSyncJob.get(), lineItemRepository.get(), localDataSource.get(), dataStore.get(), syncManager.get(), networkMonitor.get(), coroutineScope.get());
  }

  public static HomeSyncJobFactory create(JobsModule module, a<Context> context,
      a<WorkHourNotificationHelper> provideHomeSyncJob, a<TimesheetApi> lineItemRepository,
      a<ConfigManager> localDataSource, a<AppPreferences> dataStore, a<EventBus> syncManager,
      a<AnalyticsService> networkMonitor, a<k0> coroutineScope) {
    return new HomeSyncJobFactory(module, context, provideHomeSyncJob, lineItemRepository, localDataSource, dataStore, syncManager, networkMonitor, coroutineScope);
  }

  /**
   * Takes plain values rather than a wrappers, so it can be called directly; the argument order
   * follows createAutoPunchOutJob's parameters.
   */
  public static b provideHomeSyncJob(JobsModule instance, Context context,
      WorkHourNotificationHelper userSession, TimesheetApi lineItemRepository,
      ConfigManager localDataSource, AppPreferences dataStore, EventBus syncManager,
      AnalyticsService networkMonitor, k0 coroutineScope) {
    b job = instance.createAutoPunchOutJob(context, userSession, lineItemRepository, localDataSource, dataStore, syncManager, networkMonitor, coroutineScope);
    // The result passes through g_2.c with the non-@Nullable @Provides message before it is
    // returned.
    g_2.c(job, "Cannot return null from a non-@Nullable @Provides method");
    return job;
  }
}
