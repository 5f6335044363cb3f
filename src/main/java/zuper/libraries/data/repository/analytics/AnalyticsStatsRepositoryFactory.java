/*
 * Dagger factory that builds an AnalyticsStatsRepository from a Retrofit supplied through a
 * Provider.
 */
package zuper.libraries.data.repository.analytics;

import zuper.libraries.data.analytics.AnalyticsStatsRepository;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class AnalyticsStatsRepositoryFactory implements Factory<AnalyticsStatsRepository> {
  private final javax.inject.Provider<Retrofit> retrofitProvider;

  public AnalyticsStatsRepositoryFactory(javax.inject.Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  public static AnalyticsStatsRepositoryFactory create(javax.inject.Provider<Retrofit> retrofitProvider) {
    return new AnalyticsStatsRepositoryFactory(retrofitProvider);
  }

  @Override
  public AnalyticsStatsRepository get() {
    // Retrofit is fetched from the provider on each get, so each call makes a new repository
    // unless scoping is applied elsewhere.
    return newInstance(retrofitProvider.get());
  }

  /**
   * Lets code that already holds a Retrofit build the repository without going through a provider.
   */
  public static AnalyticsStatsRepository newInstance(Retrofit retrofit) {
    return new AnalyticsStatsRepository(retrofit);
  }
}
