package com.selronia.android.employee.injection2;

import zuper.libraries.core.analytics.AnalyticsService;
import zuper.libraries.data.prefs.AppPreferences;

/**
 * Despite the class name, this supplies the job built by JobsModule.provideLocationTrackerJob, not
 * a sync job.
 */
public final class SyncJobFactory implements i.a.d<com.evernote.android.job.b> {
    private final JobsModule module;

    private final m.a.a<AppPreferences> dataProvider;

    private final m.a.a<AnalyticsService> configProvider;

    private final m.a.a<u.a.a.a.a> hostProvider;

    public SyncJobFactory(JobsModule module, m.a.a<AppPreferences> dataProvider,
                          m.a.a<AnalyticsService> configProvider, m.a.a<u.a.a.a.a> hostProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.configProvider = configProvider;
        this.hostProvider = hostProvider;
    }

    @Override
    public com.evernote.android.job.b get() {
        // Nothing is cached. Every get() reads all three inputs again, left to right, and asks the
        // module for a job.
        return provideJob(module, dataProvider.get(), configProvider.get(), hostProvider.get());
    }

    public static SyncJobFactory create(JobsModule module,
                                        m.a.a<AppPreferences> dataProvider,
                                        m.a.a<AnalyticsService> configProvider,
                                        m.a.a<u.a.a.a.a> hostProvider) {
        return new SyncJobFactory(module, dataProvider, configProvider, hostProvider);
    }

    /**
     * This is static, so the job can be built from existing inputs without a factory instance.
     */
    public static com.evernote.android.job.b provideJob(JobsModule instance, AppPreferences data,
                               AnalyticsService config, u.a.a.a.a host) {
        com.evernote.android.job.b job = instance.provideLocationTrackerJob(data, config, host);
        i.a.g_2.c(job, "Cannot return null from a non-@Nullable @Provides method");
        return job;
    }
}
