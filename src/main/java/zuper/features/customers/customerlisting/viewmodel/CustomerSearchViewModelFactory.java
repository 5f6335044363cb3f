package zuper.features.customers.customerlisting.viewmodel;

import m.a.a;

import zuper.libraries.data.customers.CustomerDataSource;
import zuper.libraries.data.misc.MiscRepository;

/**
 * Builds a new CustomerSearchViewModel on every get call, and reads both providers only at that
 * point, not in the constructor.
 */
public final class CustomerSearchViewModelFactory implements i.a.d<CustomerSearchViewModel> {
  private final a<CustomerDataSource> repositoryProvider;

  private final a<MiscRepository> settingsProvider;

  public CustomerSearchViewModelFactory(a<CustomerDataSource> repositoryProvider,
      a<MiscRepository> settingsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.settingsProvider = settingsProvider;
  }

  public static CustomerSearchViewModelFactory create(a<CustomerDataSource> repositoryProvider,
      a<MiscRepository> settingsProvider) {
    return new CustomerSearchViewModelFactory(repositoryProvider, settingsProvider);
  }

  /**
   * Lets callers build the view model directly from instances without going through providers.
   */
  public static CustomerSearchViewModel newInstance(CustomerDataSource repository,
      MiscRepository settingsRepository) {
    return new CustomerSearchViewModel(repository, settingsRepository);
  }

  @Override
  public CustomerSearchViewModel get() {
    return newInstance(repositoryProvider.get(), settingsProvider.get());
  }
}
