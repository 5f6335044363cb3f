package com.selronia.android.employee.injection2;

import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.prefs.AppPreferences;

/**
 * Despite the class name, this supplies the job from JobsModule.provideHomeRefreshJob. Gson is
 * only one of its three inputs.
 */
public final class GsonJobFactory implements i.a.d<com.evernote.android.job.b> {
    private final JobsModule module;

    private final m.a.a<AppPreferences> dataProvider;

    private final m.a.a<com.google.gson.f_2> gsonProvider;

    private final m.a.a<ConfigManager> sourceProvider;

    public GsonJobFactory(JobsModule module, m.a.a<AppPreferences> dataProvider,
                          m.a.a<com.google.gson.f_2> gsonProvider, m.a.a<ConfigManager> sourceProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.gsonProvider = gsonProvider;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public com.evernote.android.job.b get() {
        // Nothing is cached. Every get() reads all three inputs again, left to right, and asks the
        // module for a job.
        return provideJob(module, dataProvider.get(), gsonProvider.get(), sourceProvider.get());
    }

    public static GsonJobFactory create(JobsModule module, m.a.a<AppPreferences> dataProvider,
                                        m.a.a<com.google.gson.f_2> gsonProvider,
                                        m.a.a<ConfigManager> sourceProvider) {
        return new GsonJobFactory(module, dataProvider, gsonProvider, sourceProvider);
    }

    /**
     * This is static, so the job can be built from existing inputs without a factory.
     */
    public static com.evernote.android.job.b provideJob(JobsModule instance, AppPreferences data,
                               com.google.gson.f_2 gson, ConfigManager source) {
        com.evernote.android.job.b job = instance.provideHomeRefreshJob(data, gson, source);
        i.a.g_2.c(job, "Cannot return null from a non-@Nullable @Provides method");
        return job;
    }
}
