package zuper.features.estimate_invoice_common.share;

import m.a.a;

import zuper.libraries.data.estimates.EstimateInvoiceDataSource;

/**
 * Creates a new ShareEstimateInvoiceViewModel per get(); the EstimateInvoiceDataSource is fetched
 * from its provider each time and never cached here.
 */
public final class ShareEstimateViewModelProvider implements i.a.d<ShareEstimateInvoiceViewModel> {
  private final a<EstimateInvoiceDataSource> providerProvider;

  public ShareEstimateViewModelProvider(a<EstimateInvoiceDataSource> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public ShareEstimateInvoiceViewModel get() {
    return newInstance(providerProvider.get());
  }

  public static ShareEstimateViewModelProvider create(
      a<EstimateInvoiceDataSource> providerProvider) {
    return new ShareEstimateViewModelProvider(providerProvider);
  }

  public static ShareEstimateInvoiceViewModel newInstance(EstimateInvoiceDataSource provider) {
    return new ShareEstimateInvoiceViewModel(provider);
  }
}
