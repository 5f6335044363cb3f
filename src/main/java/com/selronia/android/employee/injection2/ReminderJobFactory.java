package com.selronia.android.employee.injection2;

import zuper.libraries.core.notifications.WorkHourNotificationHelper;
import zuper.libraries.data.misc.MiscRepository;

/**
 * Despite the class name, this supplies the job from JobsModule.createSosAlertJob.
 */
public final class ReminderJobFactory implements dagger.internal.Factory<com.evernote.android.job.Job> {
    private final JobsModule module;

    private final javax.inject.Provider<WorkHourNotificationHelper> preferencesProvider;

    private final javax.inject.Provider<MiscRepository> dataProvider;

    public ReminderJobFactory(JobsModule module,
                              javax.inject.Provider<WorkHourNotificationHelper> preferencesProvider,
                              javax.inject.Provider<MiscRepository> dataProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public com.evernote.android.job.Job get() {
        // Nothing is cached. Every get() reads both inputs again and asks the module for a job.
        return provideJob(module, preferencesProvider.get(), dataProvider.get());
    }

    public static ReminderJobFactory create(JobsModule module,
                                            javax.inject.Provider<WorkHourNotificationHelper> preferencesProvider,
                                            javax.inject.Provider<MiscRepository> dataProvider) {
        return new ReminderJobFactory(module, preferencesProvider, dataProvider);
    }

    /**
     * This is static, so the job can be built from existing inputs without a factory.
     */
    public static com.evernote.android.job.Job provideJob(JobsModule instance,
                               WorkHourNotificationHelper preferences, MiscRepository data) {
        com.evernote.android.job.Job job = instance.createSosAlertJob(preferences, data);
        dagger.internal.Preconditions.checkNotNull(job, "Cannot return null from a non-@Nullable @Provides method");
        return job;
    }
}
