package com.selronia.android.employee.injection2;

import zuper.libraries.core.notifications.WorkHourNotificationHelper;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.repository.user.FormService;
import zuper.libraries.data_room.db.AppDatabase;

/**
 * Supplies the job from JobsModule.provideDatabaseJob. That job is built from work-hour
 * notifications, the Room database, FormService and ConfigManager.
 */
public final class DatabaseJobFactory implements i.a.d<com.evernote.android.job.b> {
    private final JobsModule module;

    private final m.a.a<WorkHourNotificationHelper> preferencesProvider;

    private final m.a.a<AppDatabase> databaseProvider;

    private final m.a.a<FormService> dataProvider;

    private final m.a.a<ConfigManager> sourceProvider;

    public DatabaseJobFactory(JobsModule module,
                              m.a.a<WorkHourNotificationHelper> preferencesProvider,
                              m.a.a<AppDatabase> databaseProvider, m.a.a<FormService> dataProvider,
                              m.a.a<ConfigManager> sourceProvider) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
        this.databaseProvider = databaseProvider;
        this.dataProvider = dataProvider;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public com.evernote.android.job.b get() {
        // Nothing is cached. Every get() reads the four inputs again, in the listed order, because
        // Java evaluates arguments left to right. The module then builds the job from them.
        return provideJob(module, preferencesProvider.get(), databaseProvider.get(), dataProvider.get(), sourceProvider.get());
    }

    public static DatabaseJobFactory create(JobsModule module,
                                            m.a.a<WorkHourNotificationHelper> preferencesProvider,
                                            m.a.a<AppDatabase> databaseProvider,
                                            m.a.a<FormService> dataProvider,
                                            m.a.a<ConfigManager> sourceProvider) {
        return new DatabaseJobFactory(module, preferencesProvider, databaseProvider, dataProvider, sourceProvider);
    }

    /**
     * The parameter order matches provideDatabaseJob. This method is static, so it can be used
     * without a factory instance.
     */
    public static com.evernote.android.job.b provideJob(JobsModule instance,
                               WorkHourNotificationHelper preferences, AppDatabase database,
                               FormService data, ConfigManager source) {
        com.evernote.android.job.b job = instance.provideDatabaseJob(preferences, database, data, source);
        i.a.g_2.c(job, "Cannot return null from a non-@Nullable @Provides method");
        return job;
    }
}
