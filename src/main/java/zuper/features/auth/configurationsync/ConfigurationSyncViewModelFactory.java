/*
 * Builds ConfigurationSyncViewModel instances for dependency injection. The constructor stores
 * seven providers. Each get() pulls one value from every provider and passes all seven to
 * newInstance, which calls the view model constructor. create builds the factory from providers,
 * while newInstance serves callers that already hold resolved dependencies and need no providers.
 */
package zuper.features.auth.configurationsync;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

import zuper.libraries.core.analytics.AnalyticsService;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.company.CompanyRepository;
import zuper.libraries.data.repository.user.UserRepository;
import zuper.libraries.data_room.db.AppDatabase;

public final class ConfigurationSyncViewModelFactory implements Factory<ConfigurationSyncViewModel> {
  /**
   * Providers are stored rather than values, so dependencies are fetched at each get(); whether
   * the same object comes back every time depends on how each provider is scoped.
   */
  private final Provider<AppDatabase> appDatabaseProvider;

  private final Provider<CompanyRepository> syncRepositoryProvider;

  private final Provider<UserRepository> remoteRepositoryProvider;

  private final Provider<AppPreferences> localRepositoryProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<ConfigManager> preferencesProvider;

  private final Provider<AnalyticsService> schedulerProvider;

  public ConfigurationSyncViewModelFactory(Provider<AppDatabase> appDatabaseProvider,
      Provider<CompanyRepository> syncRepositoryProvider, Provider<UserRepository> remoteRepositoryProvider,
      Provider<AppPreferences> localRepositoryProvider, Provider<Gson> gsonProvider,
      Provider<ConfigManager> preferencesProvider, Provider<AnalyticsService> schedulerProvider) {
    this.appDatabaseProvider = appDatabaseProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.remoteRepositoryProvider = remoteRepositoryProvider;
    this.localRepositoryProvider = localRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.preferencesProvider = preferencesProvider;
    this.schedulerProvider = schedulerProvider;
  }

  @Override
  public ConfigurationSyncViewModel get() {
    // Calls every provider once per get(), in declaration order, so any provider that builds new
    // objects gives each view model its own instance.
    return newInstance(
        appDatabaseProvider.get(),
        syncRepositoryProvider.get(),
        remoteRepositoryProvider.get(),
        localRepositoryProvider.get(),
        gsonProvider.get(),
        preferencesProvider.get(),
        schedulerProvider.get());
  }

  /**
   * Only forwards to the constructor, keeping the same seven parameters in the same order.
   */
  public static ConfigurationSyncViewModelFactory create(
      Provider<AppDatabase> appDatabaseProvider,
      Provider<CompanyRepository> syncRepositoryProvider,
      Provider<UserRepository> remoteRepositoryProvider,
      Provider<AppPreferences> localRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<ConfigManager> preferencesProvider,
      Provider<AnalyticsService> schedulerProvider) {
    return new ConfigurationSyncViewModelFactory(
        appDatabaseProvider,
        syncRepositoryProvider,
        remoteRepositoryProvider,
        localRepositoryProvider,
        gsonProvider,
        preferencesProvider,
        schedulerProvider);
  }

  /**
   * Creates the view model directly from already-resolved dependencies, passing them positionally
   * in the order received, so this parameter list must match the view model constructor.
   */
  public static ConfigurationSyncViewModel newInstance(
      AppDatabase appDatabase,
      CompanyRepository syncRepository,
      UserRepository remoteRepository,
      AppPreferences localRepository,
      Gson gson,
      ConfigManager preferences,
      AnalyticsService scheduler) {
    return new ConfigurationSyncViewModel(
        appDatabase,
        syncRepository,
        remoteRepository,
        localRepository,
        gson,
        preferences,
        scheduler);
  }
}
