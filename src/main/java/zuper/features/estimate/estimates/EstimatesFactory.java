/*
 * Dagger factory for EstimateViewModel. It reads an EstimateInvoiceDataSource from its provider on
 * every get and hands it to newInstance, which calls the constructor, so each get returns a new
 * view model. create wraps the constructor.
 */
package zuper.features.estimate.estimates;

import dagger.internal.Factory;

import javax.inject.Provider;

import zuper.libraries.data.estimates.EstimateInvoiceDataSource;

public final class EstimatesFactory implements Factory<EstimateViewModel> {
  private final Provider<EstimateInvoiceDataSource> repositoryProvider;

  public EstimatesFactory(Provider<EstimateInvoiceDataSource> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static EstimatesFactory create(Provider<EstimateInvoiceDataSource> repositoryProvider) {
    return new EstimatesFactory(repositoryProvider);
  }

  @Override
  public EstimateViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static EstimateViewModel newInstance(EstimateInvoiceDataSource repository) {
    return new EstimateViewModel(repository);
  }
}
