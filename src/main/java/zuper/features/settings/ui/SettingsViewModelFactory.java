/*
 * Dagger factory for SettingsViewModel that holds one Provider per constructor dependency. On each
 * get() it pulls a value from every provider and passes them to provideInstance, which calls the
 * view model constructor, so every call yields a new SettingsViewModel. newInstance is the static
 * way to build the factory from the same six providers, in the same order.
 */
package zuper.features.settings.ui;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.repository.user.UserRepository;
import zuper.libraries.data.company.CompanyRepository;
import zuper.libraries.data_room.db.AppDatabase;

public final class SettingsViewModelFactory implements Factory<SettingsViewModel> {
  private final Provider<AppDatabase> databaseProvider;
  private final Provider<AppPreferences> sessionProvider;
  private final Provider<UserRepository> accountRepositoryProvider;
  private final Provider<CompanyRepository> dataRepositoryProvider;
  private final Provider<Gson> gsonProvider;

  /**
   * Supplies the ConfigManager that becomes the view model's configManager, the last constructor
   * argument.
   */
  private final Provider<ConfigManager> syncManagerProvider;

  public SettingsViewModelFactory(
      Provider<AppDatabase> databaseProvider,
      Provider<AppPreferences> sessionProvider,
      Provider<UserRepository> accountRepositoryProvider,
      Provider<CompanyRepository> dataRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<ConfigManager> syncManagerProvider) {
    this.databaseProvider = databaseProvider;
    this.sessionProvider = sessionProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.syncManagerProvider = syncManagerProvider;
  }

  /**
   * Only wraps the constructor; no provider is called until get() runs.
   */
  public static SettingsViewModelFactory newInstance(
      Provider<AppDatabase> databaseProvider,
      Provider<AppPreferences> sessionProvider,
      Provider<UserRepository> accountRepositoryProvider,
      Provider<CompanyRepository> dataRepositoryProvider,
      Provider<Gson> gsonProvider,
      Provider<ConfigManager> syncManagerProvider) {
    return new SettingsViewModelFactory(
        databaseProvider,
        sessionProvider,
        accountRepositoryProvider,
        dataRepositoryProvider,
        gsonProvider,
        syncManagerProvider);
  }

  /**
   * Static so that callers holding plain instances rather than Providers can build the view model.
   * Arguments go through in constructor order, and nothing is cached.
   */
  public static SettingsViewModel provideInstance(
      AppDatabase database,
      AppPreferences session,
      UserRepository accountRepository,
      CompanyRepository dataRepository,
      Gson gson, ConfigManager configManager) {
    return new SettingsViewModel(
        database, session, accountRepository, dataRepository, gson, configManager);
  }

  /**
   * Provider.get() is called once per dependency on every invocation, so whether a dependency is
   * shared or fresh is decided by its Provider, not by this factory.
   */
  @Override
  public SettingsViewModel get() {
    return provideInstance(
        databaseProvider.get(),
        sessionProvider.get(),
        accountRepositoryProvider.get(),
        dataRepositoryProvider.get(),
        gsonProvider.get(), syncManagerProvider.get());
  }
}
