/*
 * Dagger factory that builds a BroadcastsViewModel from a MiscRepository. get() takes a repository
 * from the wrapped Provider on each call and hands it to newInstance, so every call returns a new
 * view model.
 */
package zuper.features.home.broadcast;

import javax.inject.Provider;

import zuper.libraries.data.misc.MiscRepository;

public final class BroadcastsViewModelProvider implements dagger.internal.Factory<BroadcastsViewModel> {
  private final Provider<MiscRepository> repositoryProvider;

  public BroadcastsViewModelProvider(Provider<MiscRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BroadcastsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static BroadcastsViewModelProvider create(Provider<MiscRepository> repositoryProvider) {
    return new BroadcastsViewModelProvider(repositoryProvider);
  }

  public static BroadcastsViewModel newInstance(MiscRepository repository) {
    return new BroadcastsViewModel(repository);
  }
}
