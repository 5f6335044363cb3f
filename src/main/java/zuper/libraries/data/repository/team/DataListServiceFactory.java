package zuper.libraries.data.repository.team;

import i.a.d;

import retrofit2.Retrofit;

/**
 * Each get() builds a new DataListService, and with it a new TeamApi, from the Retrofit current at
 * that call.
 */
public final class DataListServiceFactory implements d<DataListService> {
  private final m.a.a<Retrofit> retrofitProvider;

  public DataListServiceFactory(m.a.a<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static DataListServiceFactory create(m.a.a<Retrofit> retrofitProvider) {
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
