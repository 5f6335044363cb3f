package zuper.features.auth.changepassword;

import dagger.internal.Factory;
import javax.inject.Provider;

import zuper.libraries.data.auth.FileService;

/**
 * Every get() asks the provider for a FileService and returns a new view model. create and
 * newInstance serve callers that have no factory instance.
 */
public final class ChangePasswordViewModelFactory implements Factory<ChangePasswordViewModel> {
  private final Provider<FileService> repositoryProvider;

  public ChangePasswordViewModelFactory(Provider<FileService> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ChangePasswordViewModelFactory create(Provider<FileService> repositoryProvider) {
    return new ChangePasswordViewModelFactory(repositoryProvider);
  }

  public static ChangePasswordViewModel newInstance(FileService repository) {
    return new ChangePasswordViewModel(repository);
  }
}
