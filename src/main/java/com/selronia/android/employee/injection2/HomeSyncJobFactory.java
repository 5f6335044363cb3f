package com.selronia.android.employee.injection2;

import android.content.Context;

import com.evernote.android.job.Job;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import kotlinx.coroutines.CoroutineScope;
import javax.inject.Provider;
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
public final class HomeSyncJobFactory implements Factory<Job> {
  private final JobsModule module;

  private final Provider<Context> context;

  private final Provider<WorkHourNotificationHelper> provideHomeSyncJob;

  private final Provider<TimesheetApi> lineItemRepository;

  private final Provider<ConfigManager> localDataSource;

  private final Provider<AppPreferences> dataStore;

  private final Provider<EventBus> syncManager;

  private final Provider<AnalyticsService> networkMonitor;

  private final Provider<CoroutineScope> coroutineScope;

  public HomeSyncJobFactory(JobsModule module, Provider<Context> context,
      Provider<WorkHourNotificationHelper> provideHomeSyncJob, Provider<TimesheetApi> lineItemRepository,
      Provider<ConfigManager> localDataSource, Provider<AppPreferences> dataStore, Provider<EventBus> syncManager,
      Provider<AnalyticsService> networkMonitor, Provider<CoroutineScope> coroutineScope) {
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
  public Job get() {
    // Calls get() on every a dependency each time and builds a new job per call; nothing is cached
    // here.
    return provideHomeSyncJob(module, context.get(), provideHomeSyncJob.get(), lineItemRepository.get(), localDataSource.get(), dataStore.get(), syncManager.get(), networkMonitor.get(), coroutineScope.get());
  }

  public static HomeSyncJobFactory create(JobsModule module, Provider<Context> context,
      Provider<WorkHourNotificationHelper> provideHomeSyncJob, Provider<TimesheetApi> lineItemRepository,
      Provider<ConfigManager> localDataSource, Provider<AppPreferences> dataStore, Provider<EventBus> syncManager,
      Provider<AnalyticsService> networkMonitor, Provider<CoroutineScope> coroutineScope) {
    return new HomeSyncJobFactory(module, context, provideHomeSyncJob, lineItemRepository, localDataSource, dataStore, syncManager, networkMonitor, coroutineScope);
  }

  /**
   * Takes plain values rather than a wrappers, so it can be called directly; the argument order
   * follows createAutoPunchOutJob's parameters.
   */
  public static Job provideHomeSyncJob(JobsModule instance, Context context,
      WorkHourNotificationHelper userSession, TimesheetApi lineItemRepository,
      ConfigManager localDataSource, AppPreferences dataStore, EventBus syncManager,
      AnalyticsService networkMonitor, CoroutineScope coroutineScope) {
    Job job = instance.createAutoPunchOutJob(context, userSession, lineItemRepository, localDataSource, dataStore, syncManager, networkMonitor, coroutineScope);
    // The result passes through g_2.c with the non-@Nullable @Provides message before it is
    // returned.
    Preconditions.checkNotNull(job, "Cannot return null from a non-@Nullable @Provides method");
    return job;
  }
}
