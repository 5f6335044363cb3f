/*
 * Builds the work-hour update Job on demand: each get() pulls one value from each of four
 * providers and passes them, with the JobsModule, to the static provideJob. provideJob calls the
 * module and turns a null job into a NullPointerException, so callers never receive null. create()
 * wraps the constructor, and neither calls a provider, so nothing is resolved until get().
 */
package com.selronia.android.employee.injection2;

import zuper.libraries.core.notifications.WorkHourNotificationHelper;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.repository.user.UserRepository;
import zuper.libraries.data_room.db.AppDatabase;

/**
 * Supplies the job from JobsModule.createWorkHoursUpdateJob. That job is built from work-hour
 * notifications, the Room database, UserRepository and ConfigManager.
 */
public final class DatabaseJobFactory implements dagger.internal.Factory<com.evernote.android.job.Job> {
    private final JobsModule module;

    private final javax.inject.Provider<WorkHourNotificationHelper> notificationHelperProvider;

    private final javax.inject.Provider<AppDatabase> databaseProvider;

    private final javax.inject.Provider<UserRepository> userRepositoryProvider;

    private final javax.inject.Provider<ConfigManager> configManagerProvider;

    /**
     * Stores the providers without calling get() on them, so building the factory does not open
     * the database or touch the repositories.
     */
    public DatabaseJobFactory(JobsModule module,
                              javax.inject.Provider<WorkHourNotificationHelper> notificationHelperProvider,
                              javax.inject.Provider<AppDatabase> databaseProvider, javax.inject.Provider<UserRepository> userRepositoryProvider,
                              javax.inject.Provider<ConfigManager> configManagerProvider) {
        this.module = module;
        this.notificationHelperProvider = notificationHelperProvider;
        this.databaseProvider = databaseProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.configManagerProvider = configManagerProvider;
    }

    @Override
    public com.evernote.android.job.Job get() {
        // The four providers are read left to right, so the notification helper is resolved before
        // the database; if any provider throws, those after it are not asked and no job is built.
        return provideJob(module, notificationHelperProvider.get(), databaseProvider.get(), userRepositoryProvider.get(), configManagerProvider.get());
    }

    /**
     * Same as the constructor; neither checks its arguments, so a null provider fails only later,
     * inside get().
     */
    public static DatabaseJobFactory create(JobsModule module,
                                            javax.inject.Provider<WorkHourNotificationHelper> notificationHelperProvider,
                                            javax.inject.Provider<AppDatabase> databaseProvider,
                                            javax.inject.Provider<UserRepository> userRepositoryProvider,
                                            javax.inject.Provider<ConfigManager> configManagerProvider) {
        return new DatabaseJobFactory(module, notificationHelperProvider, databaseProvider, userRepositoryProvider, configManagerProvider);
    }

    /**
     * The parameter order matches createWorkHoursUpdateJob. This method is static, so it can be used
     * without a factory instance.
     */
    public static com.evernote.android.job.Job provideJob(JobsModule instance,
                               WorkHourNotificationHelper notificationHelper, AppDatabase database,
                               UserRepository userRepository, ConfigManager configManager) {
        com.evernote.android.job.Job job = instance.createWorkHoursUpdateJob(notificationHelper, database, userRepository, configManager);
        // A null from createWorkHoursUpdateJob becomes a NullPointerException with this message
        // instead of a null job.
        dagger.internal.Preconditions.checkNotNull(job, "Cannot return null from a non-@Nullable @Provides method");
        return job;
    }
}
