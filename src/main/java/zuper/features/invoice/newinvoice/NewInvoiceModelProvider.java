/*
 * Builds NewInvoiceViewModel instances for dagger from two providers, one for
 * EstimateInvoiceDataSource and one for ConfigManager. create() wraps the providers, and get()
 * pulls one value from each and hands them to newInstance(), which calls the view-model
 * constructor directly.
 */
package zuper.features.invoice.newinvoice;

import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.estimates.EstimateInvoiceDataSource;

public final class NewInvoiceModelProvider implements dagger.internal.Factory<NewInvoiceViewModel> {
    private final javax.inject.Provider<ConfigManager> dataSourceProvider;
    private final javax.inject.Provider<EstimateInvoiceDataSource> repositoryProvider;

    /**
     * The repository provider comes first and the config provider second, both here and in
     * create(); their differing types stop a swapped call from compiling.
     */
    public NewInvoiceModelProvider(javax.inject.Provider<EstimateInvoiceDataSource> repositoryProvider, javax.inject.Provider<ConfigManager> dataSourceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static NewInvoiceModelProvider create(javax.inject.Provider<EstimateInvoiceDataSource> repositoryProvider, javax.inject.Provider<ConfigManager> dataSourceProvider) {
        return new NewInvoiceModelProvider(repositoryProvider, dataSourceProvider);
    }

    public static NewInvoiceViewModel newInstance(EstimateInvoiceDataSource estimateInvoiceDataSource, ConfigManager configManager) {
        return new NewInvoiceViewModel(estimateInvoiceDataSource, configManager);
    }

    @Override
    public NewInvoiceViewModel get() {
        // The repository is fetched before the config, matching the constructor's parameter order.
        // Every get() builds a new view model, even when the providers return cached dependencies.
        return newInstance(this.repositoryProvider.get(), this.dataSourceProvider.get());
    }
}
