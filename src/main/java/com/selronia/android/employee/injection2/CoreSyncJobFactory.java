package com.selronia.android.employee.injection2;

import com.evernote.android.job.Job;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import zuper.libraries.core.notifications.WorkHourNotificationHelper;
import zuper.libraries.data.repository.user.UserRepository;
import zuper.libraries.data.misc.MiscRepository;
import zuper.libraries.data.prefs.AppPreferences;

/**
 * Provides the FileUploadJob from JobsModule; noteRepository holds the UserRepository and
 * scheduleRepository holds the MiscRepository.
 */
public final class CoreSyncJobFactory implements Factory<Job> {
  private final JobsModule module;

  private final Provider<WorkHourNotificationHelper> notificationHelper;

  private final Provider<UserRepository> noteRepository;

  private final Provider<MiscRepository> scheduleRepository;

  private final Provider<AppPreferences> dataStore;

  /**
   * The parameter named networkMonitor is stored as notificationHelper; both are the
   * WorkHourNotificationHelper.
   */
  public CoreSyncJobFactory(JobsModule module, Provider<WorkHourNotificationHelper> networkMonitor,
      Provider<UserRepository> noteRepository, Provider<MiscRepository> scheduleRepository,
      Provider<AppPreferences> dataStore) {
    this.module = module;
    this.notificationHelper = networkMonitor;
    this.noteRepository = noteRepository;
    this.scheduleRepository = scheduleRepository;
    this.dataStore = dataStore;
  }

  @Override
  public Job get() {
    // Builds a new FileUploadJob from fresh get() calls every time; nothing is cached.
    return provideCoreSyncJob(module, notificationHelper.get(), noteRepository.get(), scheduleRepository.get(), dataStore.get());
  }

  public static CoreSyncJobFactory create(JobsModule module,
      Provider<WorkHourNotificationHelper> networkMonitor, Provider<UserRepository> noteRepository,
      Provider<MiscRepository> scheduleRepository, Provider<AppPreferences> dataStore) {
    return new CoreSyncJobFactory(module, networkMonitor, noteRepository, scheduleRepository, dataStore);
  }

  public static Job provideCoreSyncJob(JobsModule instance,
      WorkHourNotificationHelper notificationHelper, UserRepository noteRepository,
      MiscRepository scheduleRepository, AppPreferences dataStore) {
    // The argument order must follow createFileUploadJob: the helper, UserRepository, MiscRepository,
    // then AppPreferences.
    Job job = instance.createFileUploadJob(notificationHelper, noteRepository, scheduleRepository, dataStore);
    Preconditions.checkNotNull(job, "Cannot return null from a non-@Nullable @Provides method");
    return job;
  }
}
