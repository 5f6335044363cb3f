package zuper.libraries.data.repository.customers;

import i.a.d;

import retrofit2.Retrofit;

/**
 * Each get() returns a new CustomerDataSource; nothing is cached, so callers do not share one
 * instance through this class.
 */
public final class CustomerDataSourceFactory implements d<CustomerDataSource> {
  private final m.a.a<Retrofit> retrofitProvider;

  public CustomerDataSourceFactory(m.a.a<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static CustomerDataSourceFactory create(m.a.a<Retrofit> retrofitProvider) {
    return new CustomerDataSourceFactory(retrofitProvider);
  }

  @Override
  public CustomerDataSource get() {
    return newInstance(retrofitProvider.get());
  }

  public static CustomerDataSource newInstance(Retrofit retrofit) {
    return new CustomerDataSource(retrofit);
  }
}
