/*
 * Dagger factory for AssetDetailViewModel. get resolves both providers on every call and passes
 * the values, utilities first, through newInstance to the view model constructor, so each call
 * yields a new view model.
 */
package zuper.features.asset.assetdetail;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.employee.AssetRepository;

/**
 * Builds AssetDetailViewModel from an AppUtils supplier and an AssetRepository supplier.
 */
public final class AssetDetailViewModelFactory implements dagger.internal.Factory<AssetDetailViewModel> {
  private final javax.inject.Provider<AppUtils> utilProvider;

  private final javax.inject.Provider<AssetRepository> repoProvider;

  public AssetDetailViewModelFactory(javax.inject.Provider<AppUtils> utilProvider,
      javax.inject.Provider<AssetRepository> repoProvider) {
    this.utilProvider = utilProvider;
    this.repoProvider = repoProvider;
  }

  public static AssetDetailViewModelFactory create(javax.inject.Provider<AppUtils> utilProvider,
      javax.inject.Provider<AssetRepository> repoProvider) {
    return new AssetDetailViewModelFactory(utilProvider, repoProvider);
  }

  public static AssetDetailViewModel newInstance(AppUtils util, AssetRepository repo) {
    return new AssetDetailViewModel(util, repo);
  }

  @Override
  public AssetDetailViewModel get() {
    // Whether the AppUtils and AssetRepository handed in are shared across view models depends on
    // how the providers given to create are scoped.
    return newInstance(utilProvider.get(), repoProvider.get());
  }
}
