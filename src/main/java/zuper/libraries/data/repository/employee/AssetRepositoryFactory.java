/*
 * A Dagger factory that supplies AssetRepository: create wraps a Retrofit provider, and get()
 * takes a Retrofit from that provider and hands it to newInstance, which does the construction.
 */
package zuper.libraries.data.repository.employee;

import zuper.libraries.data.employee.AssetRepository;

import dagger.internal.Factory;

import retrofit2.Retrofit;

/**
 * Each get() returns a new AssetRepository built from the Retrofit current at that call.
 */
public final class AssetRepositoryFactory implements Factory<AssetRepository> {
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public AssetRepositoryFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static AssetRepositoryFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    return new AssetRepositoryFactory(retrofitProvider);
  }

  @Override
  public AssetRepository get() {
    return newInstance(retrofitProvider.get());
  }

  /**
   * Builds the repository from a Retrofit the caller already holds, with no provider involved;
   * get() goes through here, so both ways build the repository identically.
   */
  public static AssetRepository newInstance(Retrofit retrofit) {
    return new AssetRepository(retrofit);
  }
}
