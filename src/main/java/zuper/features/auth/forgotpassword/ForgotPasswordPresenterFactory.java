/*
 * A Dagger factory that builds a new ForgotPasswordViewModel from an AuthRepository, an AppUtils
 * and a Gson drawn from three providers. create wraps the providers, and newInstance builds the
 * view model from ready instances.
 */
package zuper.features.auth.forgotpassword;

import com.google.gson.Gson;

import dagger.internal.Factory;
import javax.inject.Provider;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.auth.AuthRepository;

public final class ForgotPasswordPresenterFactory implements Factory<ForgotPasswordViewModel> {
  private final Provider<AuthRepository> repositoryProvider;

  private final Provider<AppUtils> utilsProvider;

  private final Provider<Gson> gsonProvider;

  public ForgotPasswordPresenterFactory(Provider<AuthRepository> repositoryProvider,
      Provider<AppUtils> utils, Provider<Gson> gson) {
    this.repositoryProvider = repositoryProvider;
    this.utilsProvider = utils;
    this.gsonProvider = gson;
  }

  public static ForgotPasswordPresenterFactory create(Provider<AuthRepository> repositoryProvider,
      Provider<AppUtils> utils, Provider<Gson> gson) {
    return new ForgotPasswordPresenterFactory(repositoryProvider, utils, gson);
  }

  /**
   * Arguments are passed in the order repository, utils, gson, which matches the
   * ForgotPasswordViewModel constructor call.
   */
  public static ForgotPasswordViewModel newInstance(AuthRepository repository, AppUtils utils, Gson gson) {
    return new ForgotPasswordViewModel(repository, utils, gson);
  }

  @Override
  public ForgotPasswordViewModel get() {
    return newInstance(repositoryProvider.get(), utilsProvider.get(), gsonProvider.get());
  }
}
