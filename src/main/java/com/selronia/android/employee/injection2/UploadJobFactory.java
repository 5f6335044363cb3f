/*
 * Builds the note upload Job on demand from four providers: the work-hour notification helper, the
 * job repository, the customer data source and the misc repository. get() resolves each provider
 * once per call and hands the values to the static provideJob, which calls the JobsModule and
 * converts a null job into a NullPointerException. The constructor and create() only store
 * references, so nothing is resolved until get().
 */
package com.selronia.android.employee.injection2;

import zuper.libraries.core.notifications.WorkHourNotificationHelper;
import zuper.libraries.data.customers.CustomerDataSource;
import zuper.libraries.data.job.JobRepository;
import zuper.libraries.data.misc.MiscRepository;

/**
 * Supplies the job from JobsModule.createNoteUploadJob.
 */
public final class UploadJobFactory implements dagger.internal.Factory<com.evernote.android.job.Job> {
    /**
     * The module whose createNoteUploadJob builds every job; the same instance serves all get()
     * calls.
     */
    private final JobsModule module;

    private final javax.inject.Provider<WorkHourNotificationHelper> notificationHelperProvider;

    private final javax.inject.Provider<JobRepository> jobRepositoryProvider;

    private final javax.inject.Provider<CustomerDataSource> customerDataSourceProvider;

    private final javax.inject.Provider<MiscRepository> miscRepositoryProvider;

    /**
     * No argument is checked for null; a null provider fails only when get() reaches it.
     */
    public UploadJobFactory(JobsModule module,
                            javax.inject.Provider<WorkHourNotificationHelper> notificationHelperProvider,
                            javax.inject.Provider<JobRepository> jobRepositoryProvider,
                            javax.inject.Provider<CustomerDataSource> customerDataSourceProvider,
                            javax.inject.Provider<MiscRepository> miscRepositoryProvider) {
        this.module = module;
        this.notificationHelperProvider = notificationHelperProvider;
        this.jobRepositoryProvider = jobRepositoryProvider;
        this.customerDataSourceProvider = customerDataSourceProvider;
        this.miscRepositoryProvider = miscRepositoryProvider;
    }

    @Override
    public com.evernote.android.job.Job get() {
        // Providers are read left to right; if one throws, those to its right are never asked and
        // no job is built. Calling get() twice calls createNoteUploadJob twice.
        return provideJob(module, notificationHelperProvider.get(), jobRepositoryProvider.get(), customerDataSourceProvider.get(), miscRepositoryProvider.get());
    }

    /**
     * Equivalent to the constructor, offered as a static entry point.
     */
    public static UploadJobFactory create(JobsModule module,
                                          javax.inject.Provider<WorkHourNotificationHelper> notificationHelperProvider,
                                          javax.inject.Provider<JobRepository> jobRepositoryProvider,
                                          javax.inject.Provider<CustomerDataSource> customerDataSourceProvider,
                                          javax.inject.Provider<MiscRepository> miscRepositoryProvider) {
        return new UploadJobFactory(module, notificationHelperProvider, jobRepositoryProvider, customerDataSourceProvider, miscRepositoryProvider);
    }

    /**
     * The argument order must match createNoteUploadJob. This method is static, so no factory
     * instance is needed.
     */
    public static com.evernote.android.job.Job provideJob(JobsModule instance,
                               WorkHourNotificationHelper notificationHelper, JobRepository jobRepository,
                               CustomerDataSource customerDataSource, MiscRepository miscRepository) {
        com.evernote.android.job.Job job = instance.createNoteUploadJob(notificationHelper, jobRepository, customerDataSource, miscRepository);
        // Turns a null from createNoteUploadJob into a NullPointerException with this message.
        dagger.internal.Preconditions.checkNotNull(job, "Cannot return null from a non-@Nullable @Provides method");
        return job;
    }
}
