/*
 * Dagger factory for EstimateInvoiceDataSource, whose only dependency is a Retrofit obtained
 * through a Provider.
 */
package zuper.libraries.data.repository.estimates;

import zuper.libraries.data.estimates.EstimateInvoiceDataSource;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class EstimateInvoiceDataSourceFactory implements Factory<EstimateInvoiceDataSource> {
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public EstimateInvoiceDataSourceFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static EstimateInvoiceDataSourceFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    return new EstimateInvoiceDataSourceFactory(retrofitProvider);
  }

  @Override
  public EstimateInvoiceDataSource get() {
    // No caching happens here: every get resolves Retrofit again and constructs a new data source.
    return newInstance(retrofitProvider.get());
  }

  /**
   * Builds the data source directly when a Retrofit is already at hand.
   */
  public static EstimateInvoiceDataSource newInstance(Retrofit retrofit) {
    return new EstimateInvoiceDataSource(retrofit);
  }
}
