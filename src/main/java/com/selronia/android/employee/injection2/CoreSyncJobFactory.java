/*
 * Turns JobsModule.createFileUploadJob into a Factory<Job>. The module and four providers are
 * stored at construction, get resolves the providers in parameter order and forwards the values to
 * the static provideCoreSyncJob, and that method asks the module for the job and fails on null.
 * Because createFileUploadJob constructs a new FileUploadJob each time, every get call returns a
 * distinct job object.
 */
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
 * Provides the FileUploadJob from JobsModule.
 */
public final class CoreSyncJobFactory implements Factory<Job> {
  /**
   * Module whose createFileUploadJob builds the job; the same instance serves every call to get.
   */
  private final JobsModule module;

  private final Provider<WorkHourNotificationHelper> notificationHelper;

  private final Provider<UserRepository> userRepository;

  private final Provider<MiscRepository> miscRepository;

  private final Provider<AppPreferences> preferences;

  public CoreSyncJobFactory(JobsModule module, Provider<WorkHourNotificationHelper> notificationHelper,
      Provider<UserRepository> userRepository, Provider<MiscRepository> miscRepository,
      Provider<AppPreferences> preferences) {
    this.module = module;
    this.notificationHelper = notificationHelper;
    this.userRepository = userRepository;
    this.miscRepository = miscRepository;
    this.preferences = preferences;
  }

  @Override
  public Job get() {
    // Providers are read in the order helper, users, misc, preferences, so any side effects of
    // resolving them happen in that order on each call.
    return provideCoreSyncJob(module, notificationHelper.get(), userRepository.get(), miscRepository.get(), preferences.get());
  }

  /**
   * Same as calling the constructor; kept static so callers can build the factory from providers
   * alone.
   */
  public static CoreSyncJobFactory create(JobsModule module,
      Provider<WorkHourNotificationHelper> notificationHelper, Provider<UserRepository> userRepository,
      Provider<MiscRepository> miscRepository, Provider<AppPreferences> preferences) {
    return new CoreSyncJobFactory(module, notificationHelper, userRepository, miscRepository, preferences);
  }

  public static Job provideCoreSyncJob(JobsModule instance,
      WorkHourNotificationHelper notificationHelper, UserRepository userRepository,
      MiscRepository miscRepository, AppPreferences preferences) {
    // The argument order must follow createFileUploadJob: the helper, UserRepository, MiscRepository,
    // then AppPreferences.
    Job job = instance.createFileUploadJob(notificationHelper, userRepository, miscRepository, preferences);
    // A null from createFileUploadJob ends here with a NullPointerException carrying this message
    // instead of reaching the caller.
    Preconditions.checkNotNull(job, "Cannot return null from a non-@Nullable @Provides method");
    return job;
  }
}
