/*
 * Builds EstimateInvoiceViewModel instances for Dagger: get pulls an EstimateInvoiceDataSource
 * from the held provider and passes it to the constructor, so each call returns a new view model.
 */
package zuper.features.estimate_invoice_common.estimateinvoice;

import zuper.libraries.data.estimates.EstimateInvoiceDataSource;

public final class EstimateInvoiceViewModelFactory implements dagger.internal.Factory<EstimateInvoiceViewModel> {

    private final javax.inject.Provider<EstimateInvoiceDataSource> repositoryProvider;

    public EstimateInvoiceViewModelFactory(javax.inject.Provider<EstimateInvoiceDataSource> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static EstimateInvoiceViewModelFactory create(javax.inject.Provider<EstimateInvoiceDataSource> repositoryProvider) {
        return new EstimateInvoiceViewModelFactory(repositoryProvider);
    }

    public static EstimateInvoiceViewModel newInstance(EstimateInvoiceDataSource repository) {
        return new EstimateInvoiceViewModel(repository);
    }

    @Override
    public EstimateInvoiceViewModel get() {
        // The provider is queried on each call, so whether the data source is shared depends on
        // how that provider is scoped.
        return newInstance(repositoryProvider.get());
    }
}
