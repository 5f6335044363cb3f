/*
 * Dagger factory for EstimatePickerViewModel. get takes an EstimateInvoiceDataSource from the
 * provider on each call and passes it to newInstance, which calls the constructor, so every get
 * returns a new view model. create is a static alias for the constructor.
 */
package zuper.features.estimate.estimatepicker;

import dagger.internal.Factory;

import javax.inject.Provider;

import zuper.libraries.data.estimates.EstimateInvoiceDataSource;

public final class EstimatePickerFactory implements Factory<EstimatePickerViewModel> {
  private final Provider<EstimateInvoiceDataSource> repositoryProvider;

  public EstimatePickerFactory(Provider<EstimateInvoiceDataSource> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static EstimatePickerFactory create(Provider<EstimateInvoiceDataSource> repositoryProvider) {
    return new EstimatePickerFactory(repositoryProvider);
  }

  @Override
  public EstimatePickerViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static EstimatePickerViewModel newInstance(EstimateInvoiceDataSource repository) {
    return new EstimatePickerViewModel(repository);
  }
}
