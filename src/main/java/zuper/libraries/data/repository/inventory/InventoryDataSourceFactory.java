package zuper.libraries.data.repository.inventory;

import i.a.d;

import retrofit2.Retrofit;

/**
 * Each get() returns a new InventoryDataSource; the Retrofit is read from retrofitProvider on
 * every call, not held here.
 */
public final class InventoryDataSourceFactory implements d<InventoryDataSource> {
  private final m.a.a<Retrofit> retrofitProvider;

  public InventoryDataSourceFactory(m.a.a<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static InventoryDataSourceFactory create(m.a.a<Retrofit> retrofitProvider) {
    return new InventoryDataSourceFactory(retrofitProvider);
  }

  @Override
  public InventoryDataSource get() {
    return newInstance(retrofitProvider.get());
  }

  public static InventoryDataSource newInstance(Retrofit retrofit) {
    return new InventoryDataSource(retrofit);
  }
}
