package com.selronia.android.employee.injection2;

import zuper.libraries.core.notifications.WorkHourNotificationHelper;
import zuper.libraries.data.customers.CustomerDataSource;
import zuper.libraries.data.job.JobRepository;
import zuper.libraries.data.misc.MiscRepository;

/**
 * Despite the class name, this supplies the job from JobsModule.provideCoreRefreshJob. Primary,
 * secondary and tertiary are the job, customer and misc sources.
 */
public final class UploadJobFactory implements i.a.d<com.evernote.android.job.b> {
    private final JobsModule module;

    private final m.a.a<WorkHourNotificationHelper> preferencesProvider;

    private final m.a.a<JobRepository> primaryProvider;

    private final m.a.a<CustomerDataSource> secondaryProvider;

    private final m.a.a<MiscRepository> tertiaryProvider;

    public UploadJobFactory(JobsModule module,
                            m.a.a<WorkHourNotificationHelper> preferencesProvider,
                            m.a.a<JobRepository> primaryProvider,
                            m.a.a<CustomerDataSource> secondaryProvider,
                            m.a.a<MiscRepository> tertiaryProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.tertiaryProvider = tertiaryProvider;
    }

    @Override
    public com.evernote.android.job.b get() {
        // Nothing is cached. Every get() reads all four inputs again, left to right, and asks the
        // module for a job.
        return provideJob(module, preferencesProvider.get(), primaryProvider.get(), secondaryProvider.get(), tertiaryProvider.get());
    }

    public static UploadJobFactory create(JobsModule module,
                                          m.a.a<WorkHourNotificationHelper> preferencesProvider,
                                          m.a.a<JobRepository> primaryProvider,
                                          m.a.a<CustomerDataSource> secondaryProvider,
                                          m.a.a<MiscRepository> tertiaryProvider) {
        return new UploadJobFactory(module, preferencesProvider, primaryProvider, secondaryProvider, tertiaryProvider);
    }

    /**
     * The argument order must match provideCoreRefreshJob. This method is static, so no factory
     * instance is needed.
     */
    public static com.evernote.android.job.b provideJob(JobsModule instance,
                               WorkHourNotificationHelper preferences, JobRepository primary,
                               CustomerDataSource secondary, MiscRepository tertiary) {
        com.evernote.android.job.b job = instance.provideCoreRefreshJob(preferences, primary, secondary, tertiary);
        i.a.g_2.c(job, "Cannot return null from a non-@Nullable @Provides method");
        return job;
    }
}
