package zuper.features.auth.customersignature;

import i.a.d;
import m.a.a;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.misc.MiscRepository;

/**
 * Every get() resolves both providers and returns a new view model. create and newInstance let
 * callers build either one without a factory instance.
 */
public final class CustomerSignatureViewModelFactory implements d<CustomerSignatureViewModel> {
  private final a<MiscRepository> repositoryProvider;

  private final a<AppUtils> utilProvider;

  public CustomerSignatureViewModelFactory(a<MiscRepository> repositoryProvider,
      a<AppUtils> utilProvider) {
    this.repositoryProvider = repositoryProvider;
    this.utilProvider = utilProvider;
  }

  @Override
  public CustomerSignatureViewModel get() {
    return newInstance(repositoryProvider.get(), utilProvider.get());
  }

  public static CustomerSignatureViewModelFactory create(a<MiscRepository> repositoryProvider,
      a<AppUtils> utilProvider) {
    return new CustomerSignatureViewModelFactory(repositoryProvider, utilProvider);
  }

  public static CustomerSignatureViewModel newInstance(MiscRepository repository, AppUtils util) {
    return new CustomerSignatureViewModel(repository, util);
  }
}
