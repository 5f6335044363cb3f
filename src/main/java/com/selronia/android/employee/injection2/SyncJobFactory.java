/*
 * Builds the location sync Job when asked: get() reads preferences, the analytics service and the
 * location sync use case from their providers, then passes them with the JobsModule to the static
 * provideJob. Construction, directly or through create(), only stores the providers, so none is
 * resolved until a job is requested. provideJob turns a null job from the module into a
 * NullPointerException.
 */
package com.selronia.android.employee.injection2;

import app.location.LocationSyncUseCase;
import zuper.libraries.core.analytics.AnalyticsService;
import zuper.libraries.data.prefs.AppPreferences;

/**
 * Supplies the job built by JobsModule.createLocationSyncJob.
 */
public final class SyncJobFactory implements dagger.internal.Factory<com.evernote.android.job.Job> {
    private final JobsModule module;

    private final javax.inject.Provider<AppPreferences> preferencesProvider;

    private final javax.inject.Provider<AnalyticsService> analyticsServiceProvider;

    private final javax.inject.Provider<LocationSyncUseCase> locationSyncUseCaseProvider;

    public SyncJobFactory(JobsModule module, javax.inject.Provider<AppPreferences> preferencesProvider,
                          javax.inject.Provider<AnalyticsService> analyticsServiceProvider, javax.inject.Provider<LocationSyncUseCase> locationSyncUseCaseProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.locationSyncUseCaseProvider = locationSyncUseCaseProvider;
    }

    @Override
    public com.evernote.android.job.Job get() {
        // Each call invokes the module again and keeps nothing, so two get() calls make two
        // createLocationSyncJob calls; preferences are resolved first since arguments evaluate
        // left to right.
        return provideJob(module, preferencesProvider.get(), analyticsServiceProvider.get(), locationSyncUseCaseProvider.get());
    }

    public static SyncJobFactory create(JobsModule module,
                                        javax.inject.Provider<AppPreferences> preferencesProvider,
                                        javax.inject.Provider<AnalyticsService> analyticsServiceProvider,
                                        javax.inject.Provider<LocationSyncUseCase> locationSyncUseCaseProvider) {
        return new SyncJobFactory(module, preferencesProvider, analyticsServiceProvider, locationSyncUseCaseProvider);
    }

    /**
     * Static, so it needs no factory instance; its parameter order follows
     * createLocationSyncJob's.
     */
    public static com.evernote.android.job.Job provideJob(JobsModule instance, AppPreferences preferences,
                               AnalyticsService analyticsService, LocationSyncUseCase locationSyncUseCase) {
        com.evernote.android.job.Job job = instance.createLocationSyncJob(preferences, analyticsService, locationSyncUseCase);
        // A null job fails here with this message instead of reaching the caller.
        dagger.internal.Preconditions.checkNotNull(job, "Cannot return null from a non-@Nullable @Provides method");
        return job;
    }
}
