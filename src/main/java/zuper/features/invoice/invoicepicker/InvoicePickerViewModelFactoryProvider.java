/*
 * Dagger factory for InvoicePickerViewModel that holds one EstimateInvoiceDataSource provider;
 * create only wraps that provider.
 */
package zuper.features.invoice.invoicepicker;

import zuper.libraries.data.estimates.EstimateInvoiceDataSource;

public final class InvoicePickerViewModelFactoryProvider implements dagger.internal.Factory<InvoicePickerViewModel> {
    private final javax.inject.Provider<EstimateInvoiceDataSource> repositoryProvider;

    public InvoicePickerViewModelFactoryProvider(javax.inject.Provider<EstimateInvoiceDataSource> repositoryProvider2) {
        this.repositoryProvider = repositoryProvider2;
    }

    public static InvoicePickerViewModelFactoryProvider create(javax.inject.Provider<EstimateInvoiceDataSource> repositoryProvider2) {
        return new InvoicePickerViewModelFactoryProvider(repositoryProvider2);
    }

    /**
     * Builds the view model directly from a data source, without any provider.
     */
    public static InvoicePickerViewModel newInstance(EstimateInvoiceDataSource dataSource) {
        return new InvoicePickerViewModel(dataSource);
    }

    @Override
    public InvoicePickerViewModel get() {
        // The provider is resolved on each call, so every call builds a new view model.
        return newInstance(this.repositoryProvider.get());
    }
}
