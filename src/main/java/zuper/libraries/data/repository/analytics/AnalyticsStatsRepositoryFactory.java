package zuper.libraries.data.repository.analytics;

import i.a.d;

import retrofit2.Retrofit;

/**
 * Each get() builds a new AnalyticsStatsRepository; this class caches nothing.
 */
public final class AnalyticsStatsRepositoryFactory implements d<AnalyticsStatsRepository> {
  private final m.a.a<Retrofit> retrofitProvider;

  public AnalyticsStatsRepositoryFactory(m.a.a<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static AnalyticsStatsRepositoryFactory create(m.a.a<Retrofit> retrofitProvider) {
    return new AnalyticsStatsRepositoryFactory(retrofitProvider);
  }

  @Override
  public AnalyticsStatsRepository get() {
    // The Retrofit is taken from retrofitProvider on every call, not when the factory is built.
    return newInstance(retrofitProvider.get());
  }

  public static AnalyticsStatsRepository newInstance(Retrofit retrofit) {
    return new AnalyticsStatsRepository(retrofit);
  }
}
