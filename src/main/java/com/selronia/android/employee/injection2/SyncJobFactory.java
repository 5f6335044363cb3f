package com.selronia.android.employee.injection2;

import app.location.LocationSyncUseCase;
import zuper.libraries.core.analytics.AnalyticsService;
import zuper.libraries.data.prefs.AppPreferences;

/**
 * Despite the class name, this supplies the job built by JobsModule.createLocationSyncJob, not
 * a sync job.
 */
public final class SyncJobFactory implements dagger.internal.Factory<com.evernote.android.job.Job> {
    private final JobsModule module;

    private final javax.inject.Provider<AppPreferences> dataProvider;

    private final javax.inject.Provider<AnalyticsService> configProvider;

    private final javax.inject.Provider<LocationSyncUseCase> hostProvider;

    public SyncJobFactory(JobsModule module, javax.inject.Provider<AppPreferences> dataProvider,
                          javax.inject.Provider<AnalyticsService> configProvider, javax.inject.Provider<LocationSyncUseCase> hostProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.configProvider = configProvider;
        this.hostProvider = hostProvider;
    }

    @Override
    public com.evernote.android.job.Job get() {
        // Nothing is cached. Every get() reads all three inputs again, left to right, and asks the
        // module for a job.
        return provideJob(module, dataProvider.get(), configProvider.get(), hostProvider.get());
    }

    public static SyncJobFactory create(JobsModule module,
                                        javax.inject.Provider<AppPreferences> dataProvider,
                                        javax.inject.Provider<AnalyticsService> configProvider,
                                        javax.inject.Provider<LocationSyncUseCase> hostProvider) {
        return new SyncJobFactory(module, dataProvider, configProvider, hostProvider);
    }

    /**
     * This is static, so the job can be built from existing inputs without a factory instance.
     */
    public static com.evernote.android.job.Job provideJob(JobsModule instance, AppPreferences data,
                               AnalyticsService config, LocationSyncUseCase host) {
        com.evernote.android.job.Job job = instance.createLocationSyncJob(data, config, host);
        dagger.internal.Preconditions.checkNotNull(job, "Cannot return null from a non-@Nullable @Provides method");
        return job;
    }
}
