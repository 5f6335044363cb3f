/*
 * Builds the auto-punch-out Job for Dagger. The factory holds a JobsModule and eight Providers.
 * Each get() resolves those providers and passes the values to the static provideAutoPunchOutJob.
 * That method lets the module's createAutoPunchOutJob build the job and refuses a null result.
 * create is a static shortcut to the constructor with the same arguments.
 */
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
 * Provides the job from JobsModule.createAutoPunchOutJob.
 */
public final class AutoPunchOutJobFactory implements Factory<Job> {
  /**
   * The module does the real construction; the factory only gathers its inputs and never swaps
   * this instance after the constructor sets it.
   */
  private final JobsModule module;

  /**
   * None of the Provider fields is asked for a value until get() runs, so storing them builds no
   * dependency.
   */
  private final Provider<Context> context;

  private final Provider<WorkHourNotificationHelper> notificationHelper;

  private final Provider<TimesheetApi> timesheetApi;

  private final Provider<ConfigManager> configManager;

  private final Provider<AppPreferences> preferences;

  private final Provider<EventBus> eventBus;

  private final Provider<AnalyticsService> analyticsService;

  private final Provider<CoroutineScope> coroutineScope;

  /**
   * Arguments are stored unchecked; a null provider only fails later, when get() calls it.
   */
  public AutoPunchOutJobFactory(JobsModule module, Provider<Context> context,
      Provider<WorkHourNotificationHelper> notificationHelper, Provider<TimesheetApi> timesheetApi,
      Provider<ConfigManager> configManager, Provider<AppPreferences> preferences, Provider<EventBus> eventBus,
      Provider<AnalyticsService> analyticsService, Provider<CoroutineScope> coroutineScope) {
    this.module = module;
    this.context = context;
    this.notificationHelper = notificationHelper;
    this.timesheetApi = timesheetApi;
    this.configManager = configManager;
    this.preferences = preferences;
    this.eventBus = eventBus;
    this.analyticsService = analyticsService;
    this.coroutineScope = coroutineScope;
  }

  /**
   * Java evaluates the arguments left to right, so if one provider throws, the providers after it
   * in the list are never called and no job is built.
   */
  @Override
  public Job get() {
    // Calls get() on every dependency each time and builds a new job per call; nothing is cached
    // here.
    return provideAutoPunchOutJob(module, context.get(), notificationHelper.get(), timesheetApi.get(), configManager.get(), preferences.get(), eventBus.get(), analyticsService.get(), coroutineScope.get());
  }

  /**
   * Same parameters in the same order as the constructor, which it simply calls.
   */
  public static AutoPunchOutJobFactory create(JobsModule module, Provider<Context> context,
      Provider<WorkHourNotificationHelper> notificationHelper, Provider<TimesheetApi> timesheetApi,
      Provider<ConfigManager> configManager, Provider<AppPreferences> preferences, Provider<EventBus> eventBus,
      Provider<AnalyticsService> analyticsService, Provider<CoroutineScope> coroutineScope) {
    return new AutoPunchOutJobFactory(module, context, notificationHelper, timesheetApi, configManager, preferences, eventBus, analyticsService, coroutineScope);
  }

  /**
   * Takes plain values rather than Provider wrappers, so it can be called directly; the argument order
   * follows createAutoPunchOutJob's parameters.
   */
  public static Job provideAutoPunchOutJob(JobsModule instance, Context context,
      WorkHourNotificationHelper notificationHelper, TimesheetApi timesheetApi,
      ConfigManager configManager, AppPreferences preferences, EventBus eventBus,
      AnalyticsService analyticsService, CoroutineScope coroutineScope) {
    // Only the eight resolved values go to the module; the module itself is the receiver, not an
    // argument.
    Job job = instance.createAutoPunchOutJob(context, notificationHelper, timesheetApi, configManager, preferences, eventBus, analyticsService, coroutineScope);
    // The result passes through Preconditions.checkNotNull with the non-@Nullable @Provides message
    // before it is returned.
    Preconditions.checkNotNull(job, "Cannot return null from a non-@Nullable @Provides method");
    // The job returned is the same object createAutoPunchOutJob produced, unchanged by the null
    // check.
    return job;
  }
}
