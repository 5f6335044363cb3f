package zuper.features.invoice.newinvoice;

import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.estimates.EstimateInvoiceDataSource;

public final class NewInvoiceModelProvider implements dagger.internal.Factory<NewInvoiceViewModel> {
    private final m.a.a<ConfigManager> dataSourceProvider;
    private final m.a.a<EstimateInvoiceDataSource> repositoryProvider;

    /**
     * Argument order is repository first, then config; create and newInstance take the same order.
     */
    public NewInvoiceModelProvider(m.a.a<EstimateInvoiceDataSource> repositoryProvider, m.a.a<ConfigManager> dataSourceProvider) {
        this.repositoryProvider = repositoryProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static NewInvoiceModelProvider create(m.a.a<EstimateInvoiceDataSource> repositoryProvider, m.a.a<ConfigManager> dataSourceProvider) {
        return new NewInvoiceModelProvider(repositoryProvider, dataSourceProvider);
    }

    public static NewInvoiceViewModel newInstance(EstimateInvoiceDataSource estimateInvoiceDataSource, ConfigManager configManager) {
        return new NewInvoiceViewModel(estimateInvoiceDataSource, configManager);
    }

    @Override // m.a.a
    public NewInvoiceViewModel get() {
        // Both providers are queried on every get(), so each view model receives whatever they
        // return at that moment.
        return newInstance(this.repositoryProvider.get(), this.dataSourceProvider.get());
    }
}
