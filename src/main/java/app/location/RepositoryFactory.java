package app.location;

import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.misc.MiscRepository;
import zuper.libraries.data_room.db.AppDatabase;

import i.a.d;

/**
 * Builds a LocationSyncUseCase from three suppliers. Field names do not match their types:
 * cacheProvider supplies AppPreferences and dataSourceProvider supplies MiscRepository.
 */
public final class RepositoryFactory implements d<LocationSyncUseCase> {
  private final m.a.a<MiscRepository> dataSourceProvider;

  private final m.a.a<AppDatabase> databaseProvider;

  private final m.a.a<AppPreferences> cacheProvider;

  public RepositoryFactory(m.a.a<MiscRepository> dataSourceProvider,
      m.a.a<AppDatabase> databaseProvider, m.a.a<AppPreferences> cacheProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.databaseProvider = databaseProvider;
    this.cacheProvider = cacheProvider;
  }

  public static RepositoryFactory create(m.a.a<MiscRepository> dataSourceProvider,
      m.a.a<AppDatabase> databaseProvider, m.a.a<AppPreferences> cacheProvider) {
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
