package zuper.features.auth.changepassword;

import i.a.d;
import m.a.a;

import zuper.libraries.data.auth.FileService;

/**
 * Every get() asks the provider for a FileService and returns a new view model. create and
 * newInstance serve callers that have no factory instance.
 */
public final class ChangePasswordViewModelFactory implements d<ChangePasswordViewModel> {
  private final a<FileService> repositoryProvider;

  public ChangePasswordViewModelFactory(a<FileService> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ChangePasswordViewModelFactory create(a<FileService> repositoryProvider) {
    return new ChangePasswordViewModelFactory(repositoryProvider);
  }

  public static ChangePasswordViewModel newInstance(FileService repository) {
    return new ChangePasswordViewModel(repository);
  }
}
