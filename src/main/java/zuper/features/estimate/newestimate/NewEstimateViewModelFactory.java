package zuper.features.estimate.newestimate;

import i.a.d;
import m.a.a;

import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.estimates.EstimateInvoiceDataSource;

/**
 * Builds a new NewEstimateViewModel on every get(), reading both dependencies from their fields at
 * that moment.
 */
public final class NewEstimateViewModelFactory implements d<NewEstimateViewModel> {

    private final a<EstimateInvoiceDataSource> apiProvider;
    private final a<ConfigManager> repositoryProvider;

    public NewEstimateViewModelFactory(
        a<EstimateInvoiceDataSource> apiProvider,
        a<ConfigManager> repositoryProvider
    ) {
        this.apiProvider = apiProvider;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * A static wrapper around the constructor. Argument order is api first, then repository.
     */
    public static NewEstimateViewModelFactory create(
        a<EstimateInvoiceDataSource> apiProvider,
        a<ConfigManager> repositoryProvider
    ) {
        return new NewEstimateViewModelFactory(
            apiProvider,
            repositoryProvider
        );
    }

    /**
     * Lets callers build the view model directly without holding a factory.
     */
    public static NewEstimateViewModel newInstance(
        EstimateInvoiceDataSource api,
        ConfigManager repository
    ) {
        return new NewEstimateViewModel(
            api,
            repository
        );
    }

    @Override
    public NewEstimateViewModel get() {
        // Both fields are read in argument order on each call. Nothing is cached between calls.
        return newInstance(
            apiProvider.get(),
            repositoryProvider.get()
        );
    }
}
