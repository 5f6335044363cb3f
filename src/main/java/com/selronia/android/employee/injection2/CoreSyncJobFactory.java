package com.selronia.android.employee.injection2;

import com.evernote.android.job.b;
import i.a.d;
import i.a.g_2;
import m.a.a;
import zuper.libraries.core.notifications.WorkHourNotificationHelper;
import zuper.libraries.data.repository.user.FormService;
import zuper.libraries.data.misc.MiscRepository;
import zuper.libraries.data.prefs.AppPreferences;

/**
 * Provides the FileUploadJob from JobsModule; noteRepository holds the FormService and
 * scheduleRepository holds the MiscRepository.
 */
public final class CoreSyncJobFactory implements d<b> {
  private final JobsModule module;

  private final a<WorkHourNotificationHelper> notificationHelper;

  private final a<FormService> noteRepository;

  private final a<MiscRepository> scheduleRepository;

  private final a<AppPreferences> dataStore;

  /**
   * The parameter named networkMonitor is stored as notificationHelper; both are the
   * WorkHourNotificationHelper.
   */
  public CoreSyncJobFactory(JobsModule module, a<WorkHourNotificationHelper> networkMonitor,
      a<FormService> noteRepository, a<MiscRepository> scheduleRepository,
      a<AppPreferences> dataStore) {
    this.module = module;
    this.notificationHelper = networkMonitor;
    this.noteRepository = noteRepository;
    this.scheduleRepository = scheduleRepository;
    this.dataStore = dataStore;
  }

  @Override
  public b get() {
    // Builds a new FileUploadJob from fresh get() calls every time; nothing is cached.
    return provideCoreSyncJob(module, notificationHelper.get(), noteRepository.get(), scheduleRepository.get(), dataStore.get());
  }

  public static CoreSyncJobFactory create(JobsModule module,
      a<WorkHourNotificationHelper> networkMonitor, a<FormService> noteRepository,
      a<MiscRepository> scheduleRepository, a<AppPreferences> dataStore) {
    return new CoreSyncJobFactory(module, networkMonitor, noteRepository, scheduleRepository, dataStore);
  }

  public static b provideCoreSyncJob(JobsModule instance,
      WorkHourNotificationHelper notificationHelper, FormService noteRepository,
      MiscRepository scheduleRepository, AppPreferences dataStore) {
    // The argument order must follow createFileUploadJob: the helper, FormService, MiscRepository,
    // then AppPreferences.
    b job = instance.createFileUploadJob(notificationHelper, noteRepository, scheduleRepository, dataStore);
    g_2.c(job, "Cannot return null from a non-@Nullable @Provides method");
    return job;
  }
}
