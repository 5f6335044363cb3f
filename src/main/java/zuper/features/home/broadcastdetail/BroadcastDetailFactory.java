package zuper.features.home.broadcastdetail;

import zuper.libraries.data.misc.MiscRepository;

/**
 * get() builds a new view model on every call from whatever dataSourceProvider returns at that
 * moment.
 */
public final class BroadcastDetailFactory implements i.a.d<BroadcastDetailViewModel> {
  private final m.a.a<MiscRepository> dataSourceProvider;

  public BroadcastDetailFactory(m.a.a<MiscRepository> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public static BroadcastDetailFactory create(m.a.a<MiscRepository> dataSourceProvider) {
    return new BroadcastDetailFactory(dataSourceProvider);
  }

  /**
   * Lets callers build the view model directly, without going through a provider.
   */
  public static BroadcastDetailViewModel newInstance(MiscRepository dataSource) {
    return new BroadcastDetailViewModel(dataSource);
  }

  @Override
  public BroadcastDetailViewModel get() {
    return newInstance(dataSourceProvider.get());
  }
}
