/*
 * Builds NewEstimateViewModel objects for Dagger from two providers, one for an
 * EstimateInvoiceDataSource and one for a ConfigManager. get asks both providers at call time and
 * hands their results to newInstance, which a caller that already holds the two objects can also
 * use directly.
 */
package zuper.features.estimate.newestimate;

import dagger.internal.Factory;
import javax.inject.Provider;

import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.estimates.EstimateInvoiceDataSource;

public final class NewEstimateViewModelFactory implements Factory<NewEstimateViewModel> {

    private final Provider<EstimateInvoiceDataSource> apiProvider;
    private final Provider<ConfigManager> repositoryProvider;

    public NewEstimateViewModelFactory(
        Provider<EstimateInvoiceDataSource> apiProvider,
        Provider<ConfigManager> repositoryProvider
    ) {
        this.apiProvider = apiProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static NewEstimateViewModelFactory create(
        Provider<EstimateInvoiceDataSource> apiProvider,
        Provider<ConfigManager> repositoryProvider
    ) {
        return new NewEstimateViewModelFactory(
            apiProvider,
            repositoryProvider
        );
    }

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
        return newInstance(
            apiProvider.get(),
            repositoryProvider.get()
        );
    }
}
