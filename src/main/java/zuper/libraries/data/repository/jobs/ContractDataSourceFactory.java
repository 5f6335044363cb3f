/*
 * Lets Dagger build a ContractDataSource: get() takes a Retrofit from the provider and passes it
 * to newInstance. The factory keeps no instance, and each data source creates its own
 * ServiceContractApi from the Retrofit it is given.
 */
package zuper.libraries.data.repository.jobs;

import zuper.libraries.data.jobs.ContractDataSource;

import dagger.internal.Factory;

import retrofit2.Retrofit;

/**
 * Each get() returns a new ContractDataSource built from the Retrofit current at that call.
 */
public final class ContractDataSourceFactory implements Factory<ContractDataSource> {
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public ContractDataSourceFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static ContractDataSourceFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    return new ContractDataSourceFactory(retrofitProvider);
  }

  @Override
  public ContractDataSource get() {
    return newInstance(retrofitProvider.get());
  }

  /**
   * Static, so a data source can be built from a Retrofit already at hand without the provider.
   */
  public static ContractDataSource newInstance(Retrofit retrofit) {
    return new ContractDataSource(retrofit);
  }
}
