package com.selronia.android.employee.injection2;

import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.prefs.AppPreferences;

/**
 * Despite the class name, this supplies the job from JobsModule.createHomeSyncJob. Gson is
 * only one of its three inputs.
 */
public final class GsonJobFactory implements dagger.internal.Factory<com.evernote.android.job.Job> {
    private final JobsModule module;

    private final javax.inject.Provider<AppPreferences> dataProvider;

    private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

    private final javax.inject.Provider<ConfigManager> sourceProvider;

    public GsonJobFactory(JobsModule module, javax.inject.Provider<AppPreferences> dataProvider,
                          javax.inject.Provider<com.google.gson.Gson> gsonProvider, javax.inject.Provider<ConfigManager> sourceProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.gsonProvider = gsonProvider;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public com.evernote.android.job.Job get() {
        // Nothing is cached. Every get() reads all three inputs again, left to right, and asks the
        // module for a job.
        return provideJob(module, dataProvider.get(), gsonProvider.get(), sourceProvider.get());
    }

    public static GsonJobFactory create(JobsModule module, javax.inject.Provider<AppPreferences> dataProvider,
                                        javax.inject.Provider<com.google.gson.Gson> gsonProvider,
                                        javax.inject.Provider<ConfigManager> sourceProvider) {
        return new GsonJobFactory(module, dataProvider, gsonProvider, sourceProvider);
    }

    /**
     * This is static, so the job can be built from existing inputs without a factory.
     */
    public static com.evernote.android.job.Job provideJob(JobsModule instance, AppPreferences data,
                               com.google.gson.Gson gson, ConfigManager source) {
        com.evernote.android.job.Job job = instance.createHomeSyncJob(data, gson, source);
        dagger.internal.Preconditions.checkNotNull(job, "Cannot return null from a non-@Nullable @Provides method");
        return job;
    }
}
