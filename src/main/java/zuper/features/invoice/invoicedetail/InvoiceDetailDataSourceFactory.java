/*
 * Dagger factory that builds an InvoiceDetailViewModel from a Context and an
 * EstimateInvoiceDataSource held behind providers. create only wraps the two providers, and
 * newInstance calls the constructor directly without any providers.
 */
package zuper.features.invoice.invoicedetail;

import android.content.Context;

import zuper.libraries.data.estimates.EstimateInvoiceDataSource;

public final class InvoiceDetailDataSourceFactory implements dagger.internal.Factory<InvoiceDetailViewModel> {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<EstimateInvoiceDataSource> repositoryProvider;

    public InvoiceDetailDataSourceFactory(javax.inject.Provider<Context> contextProvider2, javax.inject.Provider<EstimateInvoiceDataSource> repositoryProvider2) {
        this.contextProvider = contextProvider2;
        this.repositoryProvider = repositoryProvider2;
    }

    public static InvoiceDetailDataSourceFactory create(javax.inject.Provider<Context> contextProvider2, javax.inject.Provider<EstimateInvoiceDataSource> repositoryProvider2) {
        return new InvoiceDetailDataSourceFactory(contextProvider2, repositoryProvider2);
    }

    public static InvoiceDetailViewModel newInstance(Context context, EstimateInvoiceDataSource dataSource) {
        return new InvoiceDetailViewModel(context, dataSource);
    }

    @Override
    public InvoiceDetailViewModel get() {
        // Both providers are resolved on every call, and nothing here caches the result, so each
        // call constructs a new view model.
        return newInstance(this.contextProvider.get(), this.repositoryProvider.get());
    }
}
