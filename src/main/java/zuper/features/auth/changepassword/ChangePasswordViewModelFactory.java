package zuper.features.auth.changepassword;

import dagger.internal.Factory;
import javax.inject.Provider;

import zuper.libraries.data.auth.AuthRepository;

/**
 * Every get() asks the provider for a AuthRepository and returns a new view model. create and
 * newInstance serve callers that have no factory instance.
 */
public final class ChangePasswordViewModelFactory implements Factory<ChangePasswordViewModel> {
  private final Provider<AuthRepository> repositoryProvider;

  public ChangePasswordViewModelFactory(Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ChangePasswordViewModelFactory create(Provider<AuthRepository> repositoryProvider) {
    return new ChangePasswordViewModelFactory(repositoryProvider);
  }

  public static ChangePasswordViewModel newInstance(AuthRepository repository) {
    return new ChangePasswordViewModel(repository);
  }
}
