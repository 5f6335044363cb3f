/*
 * A Dagger factory that builds CustomerPickerViewModel instances, taking the data source from a
 * provider at build time rather than at construction.
 */
package zuper.features.customers.customerpicker;

import zuper.libraries.data.customers.CustomerDataSource;

public final class CustomerPickerViewModelFactory implements dagger.internal.Factory<CustomerPickerViewModel> {
    private final javax.inject.Provider<CustomerDataSource> repositoryProvider;

    public CustomerPickerViewModelFactory(javax.inject.Provider<CustomerDataSource> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    public static CustomerPickerViewModelFactory create(
            javax.inject.Provider<CustomerDataSource> repositoryProvider) {
        return new CustomerPickerViewModelFactory(repositoryProvider);
    }

    public static CustomerPickerViewModel newInstance(CustomerDataSource repository) {
        return new CustomerPickerViewModel(repository);
    }

    @Override
    public CustomerPickerViewModel get() {
        // Each call asks the provider again and constructs a new view model, so two calls never
        // share an instance here.
        return newInstance(repositoryProvider.get());
    }
}
