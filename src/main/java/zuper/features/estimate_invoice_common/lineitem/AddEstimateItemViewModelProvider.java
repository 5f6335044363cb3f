/*
 * Dagger factory that builds a LineItemViewModel from an InventoryDataSource. Each get() pulls a
 * data source from the wrapped Provider and hands it to newInstance, so every call yields a new
 * view model. The static create and newInstance let callers build the factory, or a view model,
 * without going through get().
 */
package zuper.features.estimate_invoice_common.lineitem;

import javax.inject.Provider;

import zuper.libraries.data.inventory.InventoryDataSource;

public final class AddEstimateItemViewModelProvider implements dagger.internal.Factory<LineItemViewModel> {
  private final Provider<InventoryDataSource> providerProvider;

  public AddEstimateItemViewModelProvider(Provider<InventoryDataSource> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public LineItemViewModel get() {
    return newInstance(providerProvider.get());
  }

  public static AddEstimateItemViewModelProvider create(
      Provider<InventoryDataSource> providerProvider) {
    return new AddEstimateItemViewModelProvider(providerProvider);
  }

  public static LineItemViewModel newInstance(InventoryDataSource provider) {
    return new LineItemViewModel(provider);
  }
}
