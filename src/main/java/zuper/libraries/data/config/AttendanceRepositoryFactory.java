package zuper.libraries.data.config;

import com.google.gson.f_2;

import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data_room.db.AppDatabase;

/**
 * Builds a ConfigManager, not a repository. The constructor arguments are preferences, then f_2,
 * then database, and they must stay in that order to match ConfigManager's constructor.
 */
public final class AttendanceRepositoryFactory implements dagger.internal.Factory<ConfigManager> {
    private final javax.inject.Provider<AppPreferences> prefsProvider;
    private final javax.inject.Provider<f_2> gsonProvider;
    private final javax.inject.Provider<AppDatabase> databaseProvider;

    public AttendanceRepositoryFactory(javax.inject.Provider<AppPreferences> prefsProvider, javax.inject.Provider<f_2> gsonProvider, javax.inject.Provider<AppDatabase> databaseProvider) {
        this.prefsProvider = prefsProvider;
        this.gsonProvider = gsonProvider;
        this.databaseProvider = databaseProvider;
    }

    public static AttendanceRepositoryFactory create(javax.inject.Provider<AppPreferences> prefsProvider, javax.inject.Provider<f_2> gsonProvider, javax.inject.Provider<AppDatabase> databaseProvider) {
        return new AttendanceRepositoryFactory(prefsProvider, gsonProvider, databaseProvider);
    }

    public static ConfigManager newInstance(AppPreferences appPreferences, f_2 gson, AppDatabase appDatabase) {
        return new ConfigManager(appPreferences, gson, appDatabase);
    }

    @Override
    public ConfigManager get() {
        return newInstance(this.prefsProvider.get(), this.gsonProvider.get(), this.databaseProvider.get());
    }
}
