/*
 * Dagger factory for CustomerListViewModel. get asks both providers for their current values on
 * each call and hands them to newInstance, so every call builds a new view model. create wraps the
 * providers in a factory, and newInstance constructs directly from ready dependencies without
 * touching any provider.
 */
package zuper.features.customers.customerlisting.viewmodel;

import javax.inject.Provider;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.customers.CustomerDataSource;

public final class CustomerListViewModelFactory implements dagger.internal.Factory<CustomerListViewModel> {
  private final Provider<CustomerDataSource> repositoryProvider;

  private final Provider<zuper.libraries.core.util.AppUtils> networkHelperProvider;

  public CustomerListViewModelFactory(Provider<CustomerDataSource> repositoryProvider,
      Provider<zuper.libraries.core.util.AppUtils> networkHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  public static CustomerListViewModelFactory create(Provider<CustomerDataSource> repositoryProvider,
      Provider<zuper.libraries.core.util.AppUtils> networkHelperProvider) {
    return new CustomerListViewModelFactory(repositoryProvider, networkHelperProvider);
  }

  public static CustomerListViewModel newInstance(CustomerDataSource repository,
      AppUtils networkHelper) {
    return new CustomerListViewModel(repository, networkHelper);
  }

  @Override
  public CustomerListViewModel get() {
    // Providers are read here, not in the constructor, so dependencies are resolved only when a
    // view model is requested.
    return newInstance(repositoryProvider.get(), networkHelperProvider.get());
  }
}
