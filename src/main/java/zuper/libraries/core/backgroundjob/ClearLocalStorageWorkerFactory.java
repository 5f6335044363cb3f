/*
 * Dagger factory that builds a ClearLocalStorageWorker.Factory around an AnalyticsService. It
 * keeps the provider from construction and reads it again on each get(), so every call returns a
 * new Factory.
 */
package zuper.libraries.core.backgroundjob;

import zuper.libraries.core.analytics.AnalyticsService;

public final class ClearLocalStorageWorkerFactory implements dagger.internal.Factory<ClearLocalStorageWorker.Factory> {
  private final javax.inject.Provider<AnalyticsService> analyticsServiceProvider;

  public ClearLocalStorageWorkerFactory(javax.inject.Provider<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static ClearLocalStorageWorkerFactory create(
      javax.inject.Provider<AnalyticsService> analyticsServiceProvider) {
    return new ClearLocalStorageWorkerFactory(analyticsServiceProvider);
  }

  /**
   * Static path for callers that already hold an AnalyticsService and skip the provider.
   */
  public static ClearLocalStorageWorker.Factory newInstance(AnalyticsService analyticsService) {
    return new ClearLocalStorageWorker.Factory(analyticsService);
  }

  @Override
  public ClearLocalStorageWorker.Factory get() {
    return newInstance(analyticsServiceProvider.get());
  }
}
