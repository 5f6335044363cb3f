/*
 * Supplies CustomerSignatureViewModel objects. get() fetches a MiscRepository and an AppUtils from
 * the stored providers and passes both to newInstance, which calls the view model constructor.
 * create wraps two providers into a new factory.
 */
package zuper.features.auth.customersignature;

import dagger.internal.Factory;
import javax.inject.Provider;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.misc.MiscRepository;

public final class CustomerSignatureViewModelFactory implements Factory<CustomerSignatureViewModel> {
  private final Provider<MiscRepository> repositoryProvider;

  private final Provider<AppUtils> utilProvider;

  public CustomerSignatureViewModelFactory(Provider<MiscRepository> repositoryProvider,
      Provider<AppUtils> utilProvider) {
    this.repositoryProvider = repositoryProvider;
    this.utilProvider = utilProvider;
  }

  @Override
  public CustomerSignatureViewModel get() {
    // The repository is fetched before util, and both providers are asked again on each get().
    return newInstance(repositoryProvider.get(), utilProvider.get());
  }

  public static CustomerSignatureViewModelFactory create(Provider<MiscRepository> repositoryProvider,
      Provider<AppUtils> utilProvider) {
    return new CustomerSignatureViewModelFactory(repositoryProvider, utilProvider);
  }

  public static CustomerSignatureViewModel newInstance(MiscRepository repository, AppUtils util) {
    return new CustomerSignatureViewModel(repository, util);
  }
}
