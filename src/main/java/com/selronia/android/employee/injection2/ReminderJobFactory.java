package com.selronia.android.employee.injection2;

import zuper.libraries.core.notifications.WorkHourNotificationHelper;
import zuper.libraries.data.misc.MiscRepository;

/**
 * Despite the class name, this supplies the job from JobsModule.provideEmployeeJob.
 */
public final class ReminderJobFactory implements i.a.d<com.evernote.android.job.b> {
    private final JobsModule module;

    private final m.a.a<WorkHourNotificationHelper> preferencesProvider;

    private final m.a.a<MiscRepository> dataProvider;

    public ReminderJobFactory(JobsModule module,
                              m.a.a<WorkHourNotificationHelper> preferencesProvider,
                              m.a.a<MiscRepository> dataProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public com.evernote.android.job.b get() {
        // Nothing is cached. Every get() reads both inputs again and asks the module for a job.
        return provideJob(module, preferencesProvider.get(), dataProvider.get());
    }

    public static ReminderJobFactory create(JobsModule module,
                                            m.a.a<WorkHourNotificationHelper> preferencesProvider,
                                            m.a.a<MiscRepository> dataProvider) {
        return new ReminderJobFactory(module, preferencesProvider, dataProvider);
    }

    /**
     * This is static, so the job can be built from existing inputs without a factory.
     */
    public static com.evernote.android.job.b provideJob(JobsModule instance,
                               WorkHourNotificationHelper preferences, MiscRepository data) {
        com.evernote.android.job.b job = instance.provideEmployeeJob(preferences, data);
        i.a.g_2.c(job, "Cannot return null from a non-@Nullable @Provides method");
        return job;
    }
}
