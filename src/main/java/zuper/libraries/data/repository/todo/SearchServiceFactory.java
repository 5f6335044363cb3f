package zuper.libraries.data.repository.todo;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class SearchServiceFactory implements Factory<SearchService> {
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public SearchServiceFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static SearchServiceFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    return new SearchServiceFactory(retrofitProvider);
  }

  @Override
  public SearchService get() {
    return newInstance(retrofitProvider.get());
  }

  public static SearchService newInstance(Retrofit retrofit) {
    return new SearchService(retrofit);
  }
}
