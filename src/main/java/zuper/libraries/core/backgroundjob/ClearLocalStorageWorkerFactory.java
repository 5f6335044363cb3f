package zuper.libraries.core.backgroundjob;

import zuper.libraries.core.analytics.AnalyticsService;

public final class ClearLocalStorageWorkerFactory implements i.a.d<ClearLocalStorageWorker.Factory> {
  private final m.a.a<AnalyticsService> analyticsServiceProvider;

  public ClearLocalStorageWorkerFactory(m.a.a<AnalyticsService> analyticsServiceProvider) {
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static ClearLocalStorageWorkerFactory create(
      m.a.a<AnalyticsService> analyticsServiceProvider) {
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
    // Each get() reads the provider again and wraps the result in a new
    // ClearLocalStorageWorker.Factory.
    return newInstance(analyticsServiceProvider.get());
  }
}
