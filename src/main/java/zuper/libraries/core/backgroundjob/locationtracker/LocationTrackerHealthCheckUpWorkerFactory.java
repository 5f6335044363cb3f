/*
 * Dagger factory that builds LocationTrackerHealthCheckUpWorker.Factory from four providers. The
 * constructor only stores the providers. get() calls each provider once per call and passes the
 * results to newInstance in the order ConfigManager, SessionStore, AppDatabase, AnalyticsService,
 * which matches the built Factory's constructor. The static create and newInstance let callers
 * build this factory, or the product directly, without going through the constructor.
 */
package zuper.libraries.core.backgroundjob.locationtracker;

import javax.inject.Provider;

import zuper.libraries.core.analytics.AnalyticsService;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.config.SessionStore;
import zuper.libraries.data_room.db.AppDatabase;

public final class LocationTrackerHealthCheckUpWorkerFactory implements dagger.internal.Factory<LocationTrackerHealthCheckUpWorker.Factory> {
  private final Provider<ConfigManager> repositoryProvider;
  private final Provider<SessionStore> localStoreProvider;
  private final Provider<AppDatabase> databaseProvider;
  private final Provider<AnalyticsService> preferencesProvider;
  public LocationTrackerHealthCheckUpWorkerFactory(Provider<ConfigManager> repositoryProvider, Provider<SessionStore> localStoreProvider, Provider<AppDatabase> databaseProvider, Provider<AnalyticsService> preferencesProvider) {
    this.repositoryProvider = repositoryProvider;
    this.localStoreProvider = localStoreProvider;
    this.databaseProvider = databaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LocationTrackerHealthCheckUpWorker.Factory get() {
    // Providers are resolved on each get() call rather than at construction, and each call builds
    // a new Factory.
    return newInstance(repositoryProvider.get(), localStoreProvider.get(), databaseProvider.get(), preferencesProvider.get());
  }

  public static LocationTrackerHealthCheckUpWorkerFactory create(Provider<ConfigManager> repositoryProvider, Provider<SessionStore> localStoreProvider, Provider<AppDatabase> databaseProvider, Provider<AnalyticsService> preferencesProvider) {
    return new LocationTrackerHealthCheckUpWorkerFactory(repositoryProvider, localStoreProvider, databaseProvider, preferencesProvider);
  }

  public static LocationTrackerHealthCheckUpWorker.Factory newInstance(ConfigManager repository, SessionStore localStore, AppDatabase database, AnalyticsService preferences) {
    return new LocationTrackerHealthCheckUpWorker.Factory(repository, localStore, database, preferences);
  }
}
