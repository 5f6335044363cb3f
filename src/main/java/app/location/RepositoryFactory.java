/*
 * Dagger factory that produces a LocationSyncUseCase. create stores the repository, database and
 * preferences providers, and each get call pulls one value from every provider and passes them
 * through newInstance to the use case constructor in that order.
 */
package app.location;

import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.misc.MiscRepository;
import zuper.libraries.data_room.db.AppDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a LocationSyncUseCase from three suppliers.
 */
public final class RepositoryFactory implements Factory<LocationSyncUseCase> {
  private final Provider<MiscRepository> miscRepositoryProvider;

  private final Provider<AppDatabase> databaseProvider;

  private final Provider<AppPreferences> preferencesProvider;

  public RepositoryFactory(Provider<MiscRepository> miscRepositoryProvider,
      Provider<AppDatabase> databaseProvider, Provider<AppPreferences> preferencesProvider) {
    this.miscRepositoryProvider = miscRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static RepositoryFactory create(Provider<MiscRepository> miscRepositoryProvider,
      Provider<AppDatabase> databaseProvider, Provider<AppPreferences> preferencesProvider) {
    return new RepositoryFactory(miscRepositoryProvider, databaseProvider, preferencesProvider);
  }

  public static LocationSyncUseCase newInstance(MiscRepository miscRepository, AppDatabase database,
      AppPreferences preferencesHelper) {
    return new LocationSyncUseCase(miscRepository, database, preferencesHelper);
  }

  @Override
  public LocationSyncUseCase get() {
    // All three providers are resolved on every call, so each get returns a newly constructed use
    // case; whether the repository, database or preferences are shared depends on how those
    // providers are scoped.
    return newInstance(miscRepositoryProvider.get(), databaseProvider.get(), preferencesProvider.get());
  }
}
