package zuper.features.home.broadcast;

import m.a.a;

import zuper.libraries.data.misc.MiscRepository;

/**
 * Builds a new BroadcastsViewModel per get(), taking MiscRepository from its provider at call
 * time.
 */
public final class BroadcastsViewModelProvider implements i.a.d<BroadcastsViewModel> {
  private final a<MiscRepository> repositoryProvider;

  public BroadcastsViewModelProvider(a<MiscRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BroadcastsViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static BroadcastsViewModelProvider create(a<MiscRepository> repositoryProvider) {
    return new BroadcastsViewModelProvider(repositoryProvider);
  }

  public static BroadcastsViewModel newInstance(MiscRepository repository) {
    return new BroadcastsViewModel(repository);
  }
}
