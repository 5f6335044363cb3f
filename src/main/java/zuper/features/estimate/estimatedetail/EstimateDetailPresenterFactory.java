/*
 * Dagger factory that builds an EstimateDetailViewModel from a Context, an
 * EstimateInvoiceDataSource and AppPreferences. get pulls a value from each of its three providers
 * on every call and passes them to newInstance, which calls the constructor. Each get therefore
 * yields a new view model, while whether its dependencies are shared depends on the providers.
 * create is a static alternative to the public constructor.
 */
package zuper.features.estimate.estimatedetail;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data.estimates.EstimateInvoiceDataSource;

public final class EstimateDetailPresenterFactory implements Factory<EstimateDetailViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<EstimateInvoiceDataSource> repositoryProvider;

  private final Provider<AppPreferences> trackerProvider;

  public EstimateDetailPresenterFactory(Provider<Context> contextProvider,
      Provider<EstimateInvoiceDataSource> repositoryProvider, Provider<AppPreferences> trackerProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.trackerProvider = trackerProvider;
  }

  public static EstimateDetailPresenterFactory create(Provider<Context> contextProvider,
      Provider<EstimateInvoiceDataSource> repositoryProvider, Provider<AppPreferences> trackerProvider) {
    return new EstimateDetailPresenterFactory(contextProvider, repositoryProvider, trackerProvider);
  }

  @Override
  public EstimateDetailViewModel get() {
    // Provider values are passed in constructor order: context, repository, tracker.
    return newInstance(contextProvider.get(), repositoryProvider.get(), trackerProvider.get());
  }

  public static EstimateDetailViewModel newInstance(Context context,
      EstimateInvoiceDataSource repository, AppPreferences tracker) {
    return new EstimateDetailViewModel(context, repository, tracker);
  }
}
