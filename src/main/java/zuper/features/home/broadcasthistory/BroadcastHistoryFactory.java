/*
 * Builds BroadcastHistoryViewModel instances for Dagger from a MiscRepository provider. get() asks
 * the provider for a repository on every call and passes it to newInstance, so each get() returns
 * a new view model.
 */
package zuper.features.home.broadcasthistory;

import zuper.libraries.data.misc.MiscRepository;

public final class BroadcastHistoryFactory implements dagger.internal.Factory<BroadcastHistoryViewModel> {
  private final javax.inject.Provider<MiscRepository> dataSourceProvider;

  public BroadcastHistoryFactory(javax.inject.Provider<MiscRepository> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public static BroadcastHistoryFactory create(javax.inject.Provider<MiscRepository> dataSourceProvider) {
    return new BroadcastHistoryFactory(dataSourceProvider);
  }

  /**
   * Builds a view model directly from a repository you already have, without going through a
   * provider.
   */
  public static BroadcastHistoryViewModel newInstance(MiscRepository dataSource) {
    return new BroadcastHistoryViewModel(dataSource);
  }

  @Override
  public BroadcastHistoryViewModel get() {
    return newInstance(dataSourceProvider.get());
  }
}
