/*
 * Dagger factory that builds a ShareEstimateInvoiceViewModel from an EstimateInvoiceDataSource.
 * The data source is not held itself: get() asks the wrapped Provider for one on each call and
 * passes it to newInstance, so repeated calls give separate view models. The static create wraps a
 * provider, and newInstance builds a view model directly from a data source.
 */
package zuper.features.estimate_invoice_common.share;

import javax.inject.Provider;

import zuper.libraries.data.estimates.EstimateInvoiceDataSource;

public final class ShareEstimateViewModelProvider implements dagger.internal.Factory<ShareEstimateInvoiceViewModel> {
  private final Provider<EstimateInvoiceDataSource> providerProvider;

  public ShareEstimateViewModelProvider(Provider<EstimateInvoiceDataSource> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ShareEstimateInvoiceViewModel get() {
    return newInstance(providerProvider.get());
  }

  public static ShareEstimateViewModelProvider create(
      Provider<EstimateInvoiceDataSource> providerProvider) {
    return new ShareEstimateViewModelProvider(providerProvider);
  }

  public static ShareEstimateInvoiceViewModel newInstance(EstimateInvoiceDataSource provider) {
    return new ShareEstimateInvoiceViewModel(provider);
  }
}
