/*
 * Dagger factory for CustomerSearchViewModel. get reads a CustomerDataSource and a MiscRepository
 * from the providers on every call and passes them to newInstance, so each call builds a new view
 * model whose constructor already subscribes its search pipeline. create wraps the providers, and
 * newInstance builds straight from ready dependencies.
 */
package zuper.features.customers.customerlisting.viewmodel;

import javax.inject.Provider;

import zuper.libraries.data.customers.CustomerDataSource;
import zuper.libraries.data.misc.MiscRepository;

public final class CustomerSearchViewModelFactory implements dagger.internal.Factory<CustomerSearchViewModel> {
  private final Provider<CustomerDataSource> repositoryProvider;

  private final Provider<MiscRepository> settingsProvider;

  public CustomerSearchViewModelFactory(Provider<CustomerDataSource> repositoryProvider,
      Provider<MiscRepository> settingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  public static CustomerSearchViewModelFactory create(Provider<CustomerDataSource> repositoryProvider,
      Provider<MiscRepository> settingsProvider) {
    return new CustomerSearchViewModelFactory(repositoryProvider, settingsProvider);
  }

  public static CustomerSearchViewModel newInstance(CustomerDataSource repository,
      MiscRepository settingsRepository) {
    return new CustomerSearchViewModel(repository, settingsRepository);
  }

  @Override
  public CustomerSearchViewModel get() {
    // Each call yields a separate view model with its own search subject and filters.
    return newInstance(repositoryProvider.get(), settingsProvider.get());
  }
}
