package app.location;

import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.misc.MiscRepository;
import zuper.libraries.data_room.db.AppDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a LocationSyncUseCase from three suppliers. Field names do not match their types:
 * cacheProvider supplies AppPreferences and dataSourceProvider supplies MiscRepository.
 */
public final class RepositoryFactory implements Factory<LocationSyncUseCase> {
  private final Provider<MiscRepository> dataSourceProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<AppPreferences> cacheProvider;

  public RepositoryFactory(Provider<MiscRepository> dataSourceProvider,
      Provider<AppDatabase> databaseProvider, Provider<AppPreferences> cacheProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.databaseProvider = databaseProvider;
    this.cacheProvider = cacheProvider;
  }

  public static RepositoryFactory create(Provider<MiscRepository> dataSourceProvider,
      Provider<AppDatabase> databaseProvider, Provider<AppPreferences> cacheProvider) {
    return new RepositoryFactory(dataSourceProvider, databaseProvider, cacheProvider);
  }

  public static LocationSyncUseCase newInstance(MiscRepository dataSource, AppDatabase database,
      AppPreferences preferencesHelper) {
    return new LocationSyncUseCase(dataSource, database, preferencesHelper);
  }

  /**
   * Each call constructs a new LocationSyncUseCase from values taken from all three suppliers, in
   * argument order.
   */
  @Override
  public LocationSyncUseCase get() {
    return newInstance(dataSourceProvider.get(), databaseProvider.get(), cacheProvider.get());
  }
}
