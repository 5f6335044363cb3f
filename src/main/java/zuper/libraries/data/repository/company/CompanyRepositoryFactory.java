package zuper.libraries.data.repository.company;

import i.a.d;

import retrofit2.Retrofit;

import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data_room.db.AppDatabase;

/**
 * Builds a CompanyRepository from three providers. Each get() makes a new repository and reads
 * every provider again.
 */
public final class CompanyRepositoryFactory implements d<CompanyRepository> {
  private final m.a.a<Retrofit> retrofitProvider;

  private final m.a.a<AppDatabase> appDatabaseProvider;

  private final m.a.a<ConfigManager> configManagerProvider;

  /**
   * Keep the parameter order retrofit, appDatabase, configManager the same here, in create and in
   * newInstance; the three types differ, so a wrong order fails to compile rather than mixing
   * values up.
   */
  public CompanyRepositoryFactory(
      m.a.a<Retrofit> retrofitProvider,
      m.a.a<AppDatabase> appDatabaseProvider,
      m.a.a<ConfigManager> configManagerProvider) {
    this.retrofitProvider = retrofitProvider;
    this.appDatabaseProvider = appDatabaseProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static CompanyRepositoryFactory create(
      m.a.a<Retrofit> retrofitProvider,
      m.a.a<AppDatabase> appDatabaseProvider,
      m.a.a<ConfigManager> configManagerProvider) {
    return new CompanyRepositoryFactory(
        retrofitProvider, appDatabaseProvider, configManagerProvider);
  }

  @Override
  public CompanyRepository get() {
    return newInstance(
        retrofitProvider.get(), appDatabaseProvider.get(), configManagerProvider.get());
  }

  public static CompanyRepository newInstance(
      Retrofit retrofit, AppDatabase appDatabase, ConfigManager configManager) {
    return new CompanyRepository(retrofit, appDatabase, configManager);
  }
}
