/*
 * Builds the SOS alert Job for Dagger from a JobsModule and two Providers. get() resolves the
 * notification helper and then the misc repository, and passes both to provideJob. provideJob lets
 * the module build the job and refuses a null result.
 */
package com.selronia.android.employee.injection2;

import zuper.libraries.core.notifications.WorkHourNotificationHelper;
import zuper.libraries.data.misc.MiscRepository;

/**
 * Supplies the job from JobsModule.createSosAlertJob.
 */
public final class SosAlertJobFactory implements dagger.internal.Factory<com.evernote.android.job.Job> {
    /**
     * The module builds the job; it is set once in the constructor.
     */
    private final JobsModule module;

    /**
     * Providers are stored without being called, so no dependency is created until get().
     */
    private final javax.inject.Provider<WorkHourNotificationHelper> notificationHelperProvider;

    private final javax.inject.Provider<MiscRepository> miscRepositoryProvider;

    public SosAlertJobFactory(JobsModule module,
                              javax.inject.Provider<WorkHourNotificationHelper> notificationHelperProvider,
                              javax.inject.Provider<MiscRepository> miscRepositoryProvider) {
        this.module = module;
        this.notificationHelperProvider = notificationHelperProvider;
        this.miscRepositoryProvider = miscRepositoryProvider;
    }

    /**
     * Arguments are evaluated left to right, so the notification helper is resolved before the
     * repository.
     */
    @Override
    public com.evernote.android.job.Job get() {
        // Nothing is cached. Every get() reads both inputs again and asks the module for a job.
        return provideJob(module, notificationHelperProvider.get(), miscRepositoryProvider.get());
    }

    /**
     * A static shortcut with the constructor's parameters, which it calls unchanged.
     */
    public static SosAlertJobFactory create(JobsModule module,
                                            javax.inject.Provider<WorkHourNotificationHelper> notificationHelperProvider,
                                            javax.inject.Provider<MiscRepository> miscRepositoryProvider) {
        return new SosAlertJobFactory(module, notificationHelperProvider, miscRepositoryProvider);
    }

    /**
     * This is static, so the job can be built from existing inputs without a factory.
     */
    public static com.evernote.android.job.Job provideJob(JobsModule instance,
                               WorkHourNotificationHelper notificationHelper, MiscRepository miscRepository) {
        com.evernote.android.job.Job job = instance.createSosAlertJob(notificationHelper, miscRepository);
        // A null job throws NullPointerException with this message instead of being returned.
        dagger.internal.Preconditions.checkNotNull(job, "Cannot return null from a non-@Nullable @Provides method");
        return job;
    }
}
