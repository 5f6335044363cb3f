package zuper.features.settings.ui;

import com.google.gson.f_2;

import i.a.d;

import m.a.a;

import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.repository.user.FormService;
import zuper.libraries.data.company.CompanyRepository;
import zuper.libraries.data_room.db.AppDatabase;

/**
 * Builds a new SettingsViewModel on every get(), reading each provider afresh each time.
 */
public final class SettingsViewModelFactory implements d<SettingsViewModel> {
  private final a<AppDatabase> databaseProvider;
  private final a<AppPreferences> sessionProvider;
  private final a<FormService> accountRepositoryProvider;
  private final a<CompanyRepository> dataRepositoryProvider;
  private final a<f_2> gsonProvider;

  /**
   * Supplies the ConfigManager passed to SettingsViewModel, despite the field name.
   */
  private final a<ConfigManager> syncManagerProvider;

  public SettingsViewModelFactory(
      a<AppDatabase> databaseProvider,
      a<AppPreferences> sessionProvider,
      a<FormService> accountRepositoryProvider,
      a<CompanyRepository> dataRepositoryProvider,
      a<f_2> gsonProvider,
      a<ConfigManager> syncManagerProvider) {
    this.databaseProvider = databaseProvider;
    this.sessionProvider = sessionProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.dataRepositoryProvider = dataRepositoryProvider;
    this.gsonProvider = gsonProvider;
    this.syncManagerProvider = syncManagerProvider;
  }

  public static SettingsViewModelFactory newInstance(
      a<AppDatabase> databaseProvider,
      a<AppPreferences> sessionProvider,
      a<FormService> accountRepositoryProvider,
      a<CompanyRepository> dataRepositoryProvider,
      a<f_2> gsonProvider,
      a<ConfigManager> syncManagerProvider) {
    return new SettingsViewModelFactory(
        databaseProvider,
        sessionProvider,
        accountRepositoryProvider,
        dataRepositoryProvider,
        gsonProvider,
        syncManagerProvider);
  }

  /**
   * Arguments are passed positionally, so their order must match the SettingsViewModel constructor
   * exactly.
   */
  public static SettingsViewModel provideInstance(
      AppDatabase database,
      AppPreferences session,
      FormService accountRepository,
      CompanyRepository dataRepository,
      f_2 gson, ConfigManager configManager) {
    return new SettingsViewModel(
        database, session, accountRepository, dataRepository, gson, configManager);
  }

  @Override
  public SettingsViewModel get() {
    // Each provider's get() is called per request, so no dependency is held between calls.
    return provideInstance(
        databaseProvider.get(),
        sessionProvider.get(),
        accountRepositoryProvider.get(),
        dataRepositoryProvider.get(),
        gsonProvider.get(), syncManagerProvider.get());
  }
}
