/*
 * Dagger factory that produces a CustomerDataSource, pulling a Retrofit from its provider each
 * time one is requested.
 */
package zuper.libraries.data.repository.customers;

import zuper.libraries.data.customers.CustomerDataSource;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class CustomerDataSourceFactory implements Factory<CustomerDataSource> {
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public CustomerDataSourceFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static CustomerDataSourceFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    return new CustomerDataSourceFactory(retrofitProvider);
  }

  @Override
  public CustomerDataSource get() {
    // Each get builds a fresh data source around whatever Retrofit the provider returns at that
    // moment.
    return newInstance(retrofitProvider.get());
  }

  public static CustomerDataSource newInstance(Retrofit retrofit) {
    return new CustomerDataSource(retrofit);
  }
}
