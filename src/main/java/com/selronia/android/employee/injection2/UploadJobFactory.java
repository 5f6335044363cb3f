package com.selronia.android.employee.injection2;

import zuper.libraries.core.notifications.WorkHourNotificationHelper;
import zuper.libraries.data.customers.CustomerDataSource;
import zuper.libraries.data.job.JobRepository;
import zuper.libraries.data.misc.MiscRepository;

/**
 * Despite the class name, this supplies the job from JobsModule.createNoteUploadJob. Primary,
 * secondary and tertiary are the job, customer and misc sources.
 */
public final class UploadJobFactory implements dagger.internal.Factory<com.evernote.android.job.Job> {
    private final JobsModule module;

    private final javax.inject.Provider<WorkHourNotificationHelper> preferencesProvider;

    private final javax.inject.Provider<JobRepository> primaryProvider;

    private final javax.inject.Provider<CustomerDataSource> secondaryProvider;

    private final javax.inject.Provider<MiscRepository> tertiaryProvider;

    public UploadJobFactory(JobsModule module,
                            javax.inject.Provider<WorkHourNotificationHelper> preferencesProvider,
                            javax.inject.Provider<JobRepository> primaryProvider,
                            javax.inject.Provider<CustomerDataSource> secondaryProvider,
                            javax.inject.Provider<MiscRepository> tertiaryProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.tertiaryProvider = tertiaryProvider;
    }

    @Override
    public com.evernote.android.job.Job get() {
        // Nothing is cached. Every get() reads all four inputs again, left to right, and asks the
        // module for a job.
        return provideJob(module, preferencesProvider.get(), primaryProvider.get(), secondaryProvider.get(), tertiaryProvider.get());
    }

    public static UploadJobFactory create(JobsModule module,
                                          javax.inject.Provider<WorkHourNotificationHelper> preferencesProvider,
                                          javax.inject.Provider<JobRepository> primaryProvider,
                                          javax.inject.Provider<CustomerDataSource> secondaryProvider,
                                          javax.inject.Provider<MiscRepository> tertiaryProvider) {
        return new UploadJobFactory(module, preferencesProvider, primaryProvider, secondaryProvider, tertiaryProvider);
    }

    /**
     * The argument order must match createNoteUploadJob. This method is static, so no factory
     * instance is needed.
     */
    public static com.evernote.android.job.Job provideJob(JobsModule instance,
                               WorkHourNotificationHelper preferences, JobRepository primary,
                               CustomerDataSource secondary, MiscRepository tertiary) {
        com.evernote.android.job.Job job = instance.createNoteUploadJob(preferences, primary, secondary, tertiary);
        dagger.internal.Preconditions.checkNotNull(job, "Cannot return null from a non-@Nullable @Provides method");
        return job;
    }
}
