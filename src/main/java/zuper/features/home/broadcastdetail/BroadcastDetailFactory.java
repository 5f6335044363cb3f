/*
 * Builds BroadcastDetailViewModel instances for Dagger from a MiscRepository provider. get() asks
 * the provider for a repository on every call and passes it to newInstance, so each get() returns
 * a new view model.
 */
package zuper.features.home.broadcastdetail;

import zuper.libraries.data.misc.MiscRepository;

public final class BroadcastDetailFactory implements dagger.internal.Factory<BroadcastDetailViewModel> {
  private final javax.inject.Provider<MiscRepository> dataSourceProvider;

  public BroadcastDetailFactory(javax.inject.Provider<MiscRepository> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public static BroadcastDetailFactory create(javax.inject.Provider<MiscRepository> dataSourceProvider) {
    return new BroadcastDetailFactory(dataSourceProvider);
  }

  /**
   * Builds a view model directly from a repository you already have, without going through a
   * provider.
   */
  public static BroadcastDetailViewModel newInstance(MiscRepository dataSource) {
    return new BroadcastDetailViewModel(dataSource);
  }

  @Override
  public BroadcastDetailViewModel get() {
    return newInstance(dataSourceProvider.get());
  }
}
