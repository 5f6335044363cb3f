/*
 * Dagger factory for InventoryDataSource that defers getting Retrofit until get is called.
 */
package zuper.libraries.data.repository.inventory;

import zuper.libraries.data.inventory.InventoryDataSource;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class InventoryDataSourceFactory implements Factory<InventoryDataSource> {
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public InventoryDataSourceFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static InventoryDataSourceFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    return new InventoryDataSourceFactory(retrofitProvider);
  }

  @Override
  public InventoryDataSource get() {
    // Resolves the provider and constructs a new InventoryDataSource on each call.
    return newInstance(retrofitProvider.get());
  }

  /**
   * Direct construction path that bypasses the provider.
   */
  public static InventoryDataSource newInstance(Retrofit retrofit) {
    return new InventoryDataSource(retrofit);
  }
}
