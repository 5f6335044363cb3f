package zuper.libraries.data.repository.todo;

import i.a.d;

import retrofit2.Retrofit;

public final class SearchServiceFactory implements d<SearchService> {
  private final m.a.a<Retrofit> retrofitProvider;

  public SearchServiceFactory(m.a.a<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static SearchServiceFactory create(m.a.a<Retrofit> retrofitProvider) {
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
