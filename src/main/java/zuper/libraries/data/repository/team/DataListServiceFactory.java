package zuper.libraries.data.repository.team;

import dagger.internal.Factory;

import retrofit2.Retrofit;

/**
 * Each get() builds a new DataListService, and with it a new TeamApi, from the Retrofit current at
 * that call.
 */
public final class DataListServiceFactory implements Factory<DataListService> {
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public DataListServiceFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static DataListServiceFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    return new DataListServiceFactory(retrofitProvider);
  }

  @Override
  public DataListService get() {
    return newInstance(retrofitProvider.get());
  }

  public static DataListService newInstance(Retrofit retrofit) {
    return new DataListService(retrofit);
  }
}
