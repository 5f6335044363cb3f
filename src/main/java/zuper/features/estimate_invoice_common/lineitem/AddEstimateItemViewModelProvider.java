package zuper.features.estimate_invoice_common.lineitem;

import m.a.a;

import zuper.libraries.data.inventory.InventoryDataSource;

/**
 * Builds a new LineItemViewModel on every get(), taking the InventoryDataSource from its provider
 * at that moment, not at construction.
 */
public final class AddEstimateItemViewModelProvider implements i.a.d<LineItemViewModel> {
  private final a<InventoryDataSource> providerProvider;

  public AddEstimateItemViewModelProvider(a<InventoryDataSource> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public LineItemViewModel get() {
    return newInstance(providerProvider.get());
  }

  public static AddEstimateItemViewModelProvider create(
      a<InventoryDataSource> providerProvider) {
    return new AddEstimateItemViewModelProvider(providerProvider);
  }

  public static LineItemViewModel newInstance(InventoryDataSource provider) {
    return new LineItemViewModel(provider);
  }
}
