package zuper.features.products.addlineitem;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.core.util.ResourceProvider;
import zuper.libraries.data.inventory.InventoryDataSource;

/**
 * Makes a new AddLineItemViewModel on every get(), calling get() on each of the three providers
 * each time.
 */
public final class AddLineItemViewModelFactory implements dagger.internal.Factory<AddLineItemViewModel> {
private final m.a.a<AppUtils> utilProvider;

private final m.a.a<InventoryDataSource>
  repoProvider;

private final m.a.a<ResourceProvider> viewProvider;

public AddLineItemViewModelFactory(final m.a.a<AppUtils> utilProvider, final m.a.a<InventoryDataSource> repoProvider, final m.a.a<ResourceProvider> viewProvider) {
this.utilProvider=utilProvider;
this.repoProvider=repoProvider;
this.viewProvider=viewProvider;
}

public static AddLineItemViewModelFactory create(final m.a.a<AppUtils> utilProvider, final m.a.a<InventoryDataSource> repoProvider, final m.a.a<ResourceProvider> viewProvider){
return new AddLineItemViewModelFactory(utilProvider,repoProvider,viewProvider);
}

public static AddLineItemViewModel newInstance(final AppUtils utilsProvider, final InventoryDataSource repoProvider, final ResourceProvider viewProvider) {
return new AddLineItemViewModel(utilsProvider,repoProvider,viewProvider);
}
@Override
public AddLineItemViewModel get() {
// Argument order must follow the AddLineItemViewModel constructor: utils, inventory data source,
// then resource provider.
return newInstance(utilProvider.get(),repoProvider.get(),viewProvider.get());
}
}
