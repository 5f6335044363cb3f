/*
 * Dagger factory that builds a NewCustomerViewModel from a CustomerDataSource obtained from the
 * injected Provider. create() and the constructor give equivalent instances.
 */
package zuper.features.customers.newcustomer;

import zuper.libraries.data.customers.CustomerDataSource;

public final class NewCustomerPresenterProvider implements dagger.internal.Factory<NewCustomerViewModel> {

    private final javax.inject.Provider<CustomerDataSource> repositoryProvider;

    public NewCustomerPresenterProvider(javax.inject.Provider<CustomerDataSource> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;

    }

    public static NewCustomerPresenterProvider create(javax.inject.Provider<CustomerDataSource> repositoryProvider) {
        return new NewCustomerPresenterProvider(repositoryProvider);
    }

    public static NewCustomerViewModel newPresenter(CustomerDataSource repository) {
        return new NewCustomerViewModel(repository);
    }

    @Override
    public NewCustomerViewModel get() {
        // Nothing is cached: each get() asks the Provider for a repository and returns a new view
        // model.
        return newPresenter(repositoryProvider.get());
    }
}
