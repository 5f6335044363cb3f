/*
 * Exposes JobsModule.createHomeSyncJob as a Factory<Job>. The constructor keeps the module and
 * three providers, get resolves them at call time and hands the values to the static provideJob,
 * and provideJob asks the module for the job and throws if it comes back null. Each get call
 * produces a new job, since createHomeSyncJob constructs one on every invocation.
 */
package com.selronia.android.employee.injection2;

import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.prefs.AppPreferences;

/**
 * Supplies the job from JobsModule.createHomeSyncJob.
 */
public final class HomeSyncJobFactory implements dagger.internal.Factory<com.evernote.android.job.Job> {
    /**
     * Held module used as the receiver of createHomeSyncJob on each get call.
     */
    private final JobsModule module;

    private final javax.inject.Provider<AppPreferences> preferencesProvider;

    private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

    private final javax.inject.Provider<ConfigManager> configManagerProvider;

    public HomeSyncJobFactory(JobsModule module, javax.inject.Provider<AppPreferences> preferencesProvider,
                          javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<ConfigManager> configManagerProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
        this.gsonProvider = gsonProvider;
        this.configManagerProvider = configManagerProvider;
    }

    @Override
    public com.evernote.android.job.Job get() {
        // Providers are resolved in the order preferences, Gson, ConfigManager, matching the
        // parameter order of provideJob.
        return provideJob(module, preferencesProvider.get(), gsonProvider.get(), configManagerProvider.get());
    }

    /**
     * Static counterpart of the constructor taking the same four arguments.
     */
    public static HomeSyncJobFactory create(JobsModule module, javax.inject.Provider<AppPreferences> preferencesProvider,
                                        javax.inject.Provider<com.google.gson.Gson> gsonProvider,
                                        javax.inject.Provider<ConfigManager> configManagerProvider) {
        return new HomeSyncJobFactory(module, preferencesProvider, gsonProvider, configManagerProvider);
    }

    public static com.evernote.android.job.Job provideJob(JobsModule instance, AppPreferences preferences,
                               com.google.gson.Gson gson, ConfigManager configManager) {
        // Forwards preferences, gson and configManager in the order that createHomeSyncJob
        // declares them.
        com.evernote.android.job.Job job = instance.createHomeSyncJob(preferences, gson, configManager);
        dagger.internal.Preconditions.checkNotNull(job, "Cannot return null from a non-@Nullable @Provides method");
        return job;
    }
}
