/*
 * Builds AddLineItemViewModel instances from three injected providers. The constructor and
 * create() only store the providers. Each get() call asks all three providers for a value and
 * passes those values to newInstance(), which calls the view model constructor in the order utils,
 * data source, resources.
 */
package zuper.features.products.addlineitem;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.core.util.ResourceProvider;
import zuper.libraries.data.inventory.InventoryDataSource;

public final class AddLineItemViewModelFactory implements dagger.internal.Factory<AddLineItemViewModel> {
private final javax.inject.Provider<AppUtils> utilProvider;

private final javax.inject.Provider<InventoryDataSource>
  repoProvider;

private final javax.inject.Provider<ResourceProvider> viewProvider;

public AddLineItemViewModelFactory(final javax.inject.Provider<AppUtils> utilProvider, final javax.inject.Provider<InventoryDataSource> repoProvider, final javax.inject.Provider<ResourceProvider> viewProvider) {
this.utilProvider=utilProvider;
this.repoProvider=repoProvider;
this.viewProvider=viewProvider;
}

public static AddLineItemViewModelFactory create(final javax.inject.Provider<AppUtils> utilProvider, final javax.inject.Provider<InventoryDataSource> repoProvider, final javax.inject.Provider<ResourceProvider> viewProvider){
return new AddLineItemViewModelFactory(utilProvider,repoProvider,viewProvider);
}

public static AddLineItemViewModel newInstance(final AppUtils utilsProvider, final InventoryDataSource repoProvider, final ResourceProvider viewProvider) {
return new AddLineItemViewModel(utilsProvider,repoProvider,viewProvider);
}
@Override
public AddLineItemViewModel get() {
// Nothing is cached, so two get() calls build two separate view models, each from whatever the
// providers return at that moment.
return newInstance(utilProvider.get(),repoProvider.get(),viewProvider.get());
}
}
