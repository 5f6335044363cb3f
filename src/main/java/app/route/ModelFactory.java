/*
 * Dagger factory for GetRouteUseCase: get asks the single JobRepository provider for a value on
 * each call and hands it to newInstance, which calls the use case constructor.
 */
package app.route;

import dagger.internal.Factory;
import javax.inject.Provider;
import zuper.libraries.data.job.JobRepository;

public final class ModelFactory implements Factory<GetRouteUseCase> {
  private final Provider<JobRepository> dataSourceProvider;

  public ModelFactory(Provider<JobRepository> dataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
  }

  public static ModelFactory create(Provider<JobRepository> dataSourceProvider) {
    return new ModelFactory(dataSourceProvider);
  }

  public static GetRouteUseCase newInstance(JobRepository dataSource) {
    return new GetRouteUseCase(dataSource);
  }

  @Override
  public GetRouteUseCase get() {
    // Builds a new GetRouteUseCase on every call.
    return newInstance(dataSourceProvider.get());
  }
}
