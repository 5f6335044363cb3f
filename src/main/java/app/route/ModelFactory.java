package app.route;

import zuper.libraries.data.job.JobRepository;

/**
 * Builds GetRouteUseCase from a single JobRepository supplier.
 */
public final class ModelFactory implements i.a.d<GetRouteUseCase> {
  private final m.a.a<JobRepository> dataSourceProvider;

  public ModelFactory(m.a.a<JobRepository> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public static ModelFactory create(m.a.a<JobRepository> dataSourceProvider) {
    return new ModelFactory(dataSourceProvider);
  }

  public static GetRouteUseCase newInstance(JobRepository dataSource) {
    return new GetRouteUseCase(dataSource);
  }

  /**
   * A new GetRouteUseCase is created on every call.
   */
  @Override
  public GetRouteUseCase get() {
    return newInstance(dataSourceProvider.get());
  }
}
