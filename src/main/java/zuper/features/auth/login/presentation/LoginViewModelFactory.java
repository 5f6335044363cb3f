/*
 * Builds LoginViewModel instances from eight dependency providers. The constructor and create only
 * store the providers, and nothing is fetched until get. get pulls one value from each provider in
 * constructor order and passes them to newInstance. newInstance can also be called directly with
 * ready objects, skipping the providers.
 */
package zuper.features.auth.login.presentation;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

import zuper.libraries.core.analytics.AnalyticsService;
import zuper.libraries.core.util.AppUtils;
import zuper.libraries.core.util.ResourceProvider;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.config.SessionStore;
import zuper.libraries.data.company.CompanyRepository;
import zuper.libraries.data.auth.AuthRepository;

public final class LoginViewModelFactory implements Factory<LoginViewModel> {
  private final Provider<AuthRepository> remoteSourceProvider;

  private final Provider<CompanyRepository> localSourceProvider;

  private final Provider<SessionStore> apiSourceProvider;

  private final Provider<AppPreferences> cacheSourceProvider;

  private final Provider<AppUtils> utilitiesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<AnalyticsService> loggerProvider;

  private final Provider<ResourceProvider> dispatcherProvider;

  /**
   * Arguments are stored without null checks, so a null provider only fails later, when get
   * dereferences it.
   */
  public LoginViewModelFactory(Provider<AuthRepository> remoteSourceProvider,
      Provider<CompanyRepository> localSourceProvider, Provider<SessionStore> apiSourceProvider,
      Provider<AppPreferences> cacheSourceProvider, Provider<AppUtils> utilitiesProvider,
      Provider<Gson> gsonProvider, Provider<AnalyticsService> loggerProvider,
      Provider<ResourceProvider> dispatcherProvider) {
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
    // Each call asks every provider again, so whether two LoginViewModels share a repository or a
    // Gson depends on how those providers are scoped. The argument order here must match
    // newInstance's parameter order.
    return newInstance(remoteSourceProvider.get(), localSourceProvider.get(), apiSourceProvider.get(), cacheSourceProvider.get(), utilitiesProvider.get(), gsonProvider.get(), loggerProvider.get(), dispatcherProvider.get());
  }

  /**
   * Static equivalent of the constructor, returning a new factory on every call rather than a
   * shared one.
   */
  public static LoginViewModelFactory create(Provider<AuthRepository> remoteSourceProvider,
      Provider<CompanyRepository> localSourceProvider, Provider<SessionStore> apiSourceProvider,
      Provider<AppPreferences> cacheSourceProvider, Provider<AppUtils> utilitiesProvider,
      Provider<Gson> gsonProvider, Provider<AnalyticsService> loggerProvider,
      Provider<ResourceProvider> dispatcherProvider) {
    return new LoginViewModelFactory(remoteSourceProvider, localSourceProvider, apiSourceProvider, cacheSourceProvider, utilitiesProvider, gsonProvider, loggerProvider, dispatcherProvider);
  }

  /**
   * Parameters pass through in the same order to the LoginViewModel constructor, so a change to
   * that constructor needs the same change here and in get.
   */
  public static LoginViewModel newInstance(AuthRepository remoteSource,
      CompanyRepository localSource, SessionStore apiSource, AppPreferences cacheSource,
      AppUtils utilities, Gson gson, AnalyticsService logger, ResourceProvider dispatcher) {
    return new LoginViewModel(remoteSource, localSource, apiSource, cacheSource, utilities, gson, logger, dispatcher);
  }
}
