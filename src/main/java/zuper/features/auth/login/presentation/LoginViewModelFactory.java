package zuper.features.auth.login.presentation;

import com.google.gson.f_2;

import i.a.d;

import zuper.libraries.core.analytics.AnalyticsService;
import zuper.libraries.core.util.AppUtils;
import zuper.libraries.core.util.ResourceProvider;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.config.SessionStore;
import zuper.libraries.data.company.CompanyRepository;
import zuper.libraries.data.auth.FileService;

/**
 * Holds providers rather than instances, so each get call resolves fresh dependencies and builds a
 * new LoginViewModel.
 */
public final class LoginViewModelFactory implements d<LoginViewModel> {
  /**
   * Provider fields are final and set once in the constructor; get never reassigns them.
   */
  private final m.a.a<FileService> remoteSourceProvider;

  private final m.a.a<CompanyRepository> localSourceProvider;

  private final m.a.a<SessionStore> apiSourceProvider;

  private final m.a.a<AppPreferences> cacheSourceProvider;

  private final m.a.a<AppUtils> utilitiesProvider;

  private final m.a.a<f_2> gsonProvider;

  private final m.a.a<AnalyticsService> loggerProvider;

  private final m.a.a<ResourceProvider> dispatcherProvider;

  public LoginViewModelFactory(m.a.a<FileService> remoteSourceProvider,
      m.a.a<CompanyRepository> localSourceProvider, m.a.a<SessionStore> apiSourceProvider,
      m.a.a<AppPreferences> cacheSourceProvider, m.a.a<AppUtils> utilitiesProvider,
      m.a.a<f_2> gsonProvider, m.a.a<AnalyticsService> loggerProvider,
      m.a.a<ResourceProvider> dispatcherProvider) {
    this.remoteSourceProvider = remoteSourceProvider;
    this.localSourceProvider = localSourceProvider;
    this.apiSourceProvider = apiSourceProvider;
    this.cacheSourceProvider = cacheSourceProvider;
    this.utilitiesProvider = utilitiesProvider;
    this.gsonProvider = gsonProvider;
    this.loggerProvider = loggerProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LoginViewModel get() {
    // Arguments are positional and must follow the LoginViewModel constructor order. Go by the
    // declared types, not the field names.
    return newInstance(remoteSourceProvider.get(), localSourceProvider.get(), apiSourceProvider.get(), cacheSourceProvider.get(), utilitiesProvider.get(), gsonProvider.get(), loggerProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor; it stores the providers without resolving
   * any of them.
   */
  public static LoginViewModelFactory create(m.a.a<FileService> remoteSourceProvider,
      m.a.a<CompanyRepository> localSourceProvider, m.a.a<SessionStore> apiSourceProvider,
      m.a.a<AppPreferences> cacheSourceProvider, m.a.a<AppUtils> utilitiesProvider,
      m.a.a<f_2> gsonProvider, m.a.a<AnalyticsService> loggerProvider,
      m.a.a<ResourceProvider> dispatcherProvider) {
    return new LoginViewModelFactory(remoteSourceProvider, localSourceProvider, apiSourceProvider, cacheSourceProvider, utilitiesProvider, gsonProvider, loggerProvider, dispatcherProvider);
  }

  /**
   * Builds the view model from values that are already resolved; no provider is consulted.
   */
  public static LoginViewModel newInstance(FileService remoteSource,
      CompanyRepository localSource, SessionStore apiSource, AppPreferences cacheSource,
      AppUtils utilities, f_2 gson, AnalyticsService logger, ResourceProvider dispatcher) {
    return new LoginViewModel(remoteSource, localSource, apiSource, cacheSource, utilities, gson, logger, dispatcher);
  }
}
