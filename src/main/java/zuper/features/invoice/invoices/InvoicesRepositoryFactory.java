/*
 * Dagger factory for InvoicesViewModel that holds one EstimateInvoiceDataSource provider; create
 * only wraps that provider.
 */
package zuper.features.invoice.invoices;

import zuper.libraries.data.estimates.EstimateInvoiceDataSource;

public final class InvoicesRepositoryFactory implements dagger.internal.Factory<InvoicesViewModel> {
    private final javax.inject.Provider<EstimateInvoiceDataSource> repositoryProvider;

    public InvoicesRepositoryFactory(javax.inject.Provider<EstimateInvoiceDataSource> repositoryProvider2) {
        this.repositoryProvider = repositoryProvider2;
    }

    public static InvoicesRepositoryFactory create(javax.inject.Provider<EstimateInvoiceDataSource> repositoryProvider2) {
        return new InvoicesRepositoryFactory(repositoryProvider2);
    }

    /**
     * Builds the view model straight from a data source, without any provider.
     */
    public static InvoicesViewModel newInstance(EstimateInvoiceDataSource dataSource) {
        return new InvoicesViewModel(dataSource);
    }

    @Override
    public InvoicesViewModel get() {
        // The provider is resolved on each call, so every call builds a new view model.
        return newInstance(this.repositoryProvider.get());
    }
}
