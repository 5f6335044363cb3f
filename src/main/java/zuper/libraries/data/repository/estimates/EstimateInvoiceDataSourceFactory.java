package zuper.libraries.data.repository.estimates;

import i.a.d;

import retrofit2.Retrofit;

/**
 * Each get() returns a new EstimateInvoiceDataSource; the Retrofit is read from retrofitProvider
 * on every call rather than stored.
 */
public final class EstimateInvoiceDataSourceFactory implements d<EstimateInvoiceDataSource> {
  private final m.a.a<Retrofit> retrofitProvider;

  public EstimateInvoiceDataSourceFactory(m.a.a<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static EstimateInvoiceDataSourceFactory create(m.a.a<Retrofit> retrofitProvider) {
    return new EstimateInvoiceDataSourceFactory(retrofitProvider);
  }

  @Override
  public EstimateInvoiceDataSource get() {
    return newInstance(retrofitProvider.get());
  }

  public static EstimateInvoiceDataSource newInstance(Retrofit retrofit) {
    return new EstimateInvoiceDataSource(retrofit);
  }
}
