/*
 * Creates ProductPickerViewModel objects for Dagger. An instance holds providers for AppUtils and
 * InventoryDataSource. On get() it asks each provider for a value and passes both to newInstance,
 * which calls the constructor. create is the static way to build the factory from the two
 * providers.
 */
package zuper.features.products.productpicker;

import javax.inject.Provider;

import dagger.internal.Factory;
import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.inventory.InventoryDataSource;

/**
 * Builds {@link ProductPickerViewModel} instances from their providers.
 */
public final class ProductPickerViewModelFactory implements Factory<ProductPickerViewModel> {

    private final Provider<AppUtils> utilProvider;
    private final Provider<InventoryDataSource> repoProvider;

    public ProductPickerViewModelFactory(Provider<AppUtils> utilProvider, Provider<InventoryDataSource> repoProvider) {
        this.utilProvider = utilProvider;
        this.repoProvider = repoProvider;
    }

    public static ProductPickerViewModelFactory create(Provider<AppUtils> utilProvider,
                                                       Provider<InventoryDataSource> repoProvider) {
        return new ProductPickerViewModelFactory(utilProvider, repoProvider);
    }

    public static ProductPickerViewModel newInstance(AppUtils util, InventoryDataSource repo) {
        return new ProductPickerViewModel(util, repo);
    }

    @Override
    public ProductPickerViewModel get() {
        // A new view model is built on every call, and the util provider is read before the
        // repository provider.
        return newInstance(utilProvider.get(), repoProvider.get());
    }
}
