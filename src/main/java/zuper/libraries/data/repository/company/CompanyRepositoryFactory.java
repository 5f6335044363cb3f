/*
 * Dagger factory that builds a CompanyRepository from three dependencies: Retrofit for network
 * calls, the Room AppDatabase and a ConfigManager. Each is held as a Provider and only resolved
 * when get is called.
 */
package zuper.libraries.data.repository.company;

import zuper.libraries.data.company.CompanyRepository;

import dagger.internal.Factory;

import retrofit2.Retrofit;

import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data_room.db.AppDatabase;

public final class CompanyRepositoryFactory implements Factory<CompanyRepository> {
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  private final javax.inject.Provider<AppDatabase> appDatabaseProvider;

  private final javax.inject.Provider<ConfigManager> configManagerProvider;

  /**
   * Providers are stored without being called, so building the factory never creates any
   * dependency.
   */
  public CompanyRepositoryFactory(
      javax.inject.Provider<Retrofit> retrofitProvider,
      javax.inject.Provider<AppDatabase> appDatabaseProvider,
      javax.inject.Provider<ConfigManager> configManagerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static CompanyRepositoryFactory create(
      javax.inject.Provider<Retrofit> retrofitProvider,
      javax.inject.Provider<AppDatabase> appDatabaseProvider,
      javax.inject.Provider<ConfigManager> configManagerProvider) {
    return new CompanyRepositoryFactory(
        retrofitProvider, appDatabaseProvider, configManagerProvider);
  }

  @Override
  public CompanyRepository get() {
    // All three providers are resolved on each get, and a new repository is built every time; the
    // argument order must match the repository constructor's Retrofit, database, config order.
    return newInstance(
        retrofitProvider.get(), appDatabaseProvider.get(), configManagerProvider.get());
  }

  /**
   * Static path for callers that already hold all three dependencies and want to skip the
   * providers.
   */
  public static CompanyRepository newInstance(
      Retrofit retrofit, AppDatabase appDatabase, ConfigManager configManager) {
    return new CompanyRepository(retrofit, appDatabase, configManager);
  }
}
