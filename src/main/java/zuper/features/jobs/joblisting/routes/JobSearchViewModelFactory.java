/*
 * Dagger factory that constructs a JobRoutesViewModel from a GetRouteUseCase, a JobRepository and
 * AppUtils, each taken from its own provider. create builds the factory from those providers.
 * newInstance builds the view model from dependencies that are already resolved. get resolves all
 * three providers on every call, so each call returns a new view model.
 */
package zuper.features.jobs.joblisting.routes;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.job.JobRepository;

public final class JobSearchViewModelFactory implements dagger.internal.Factory<JobRoutesViewModel> {
  /**
   * Supplies the route use case, which becomes the first constructor argument of
   * JobRoutesViewModel.
   */
  private final javax.inject.Provider<app.route.GetRouteUseCase> contextProvider;

  private final javax.inject.Provider<JobRepository> repositoryProvider;

  private final javax.inject.Provider<AppUtils> utilsProvider;

  public JobSearchViewModelFactory(javax.inject.Provider<app.route.GetRouteUseCase> contextProvider,
      javax.inject.Provider<JobRepository> repositoryProvider, javax.inject.Provider<AppUtils> utilsProvider) {
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
    this.utilsProvider = utilsProvider;
  }

  public static JobSearchViewModelFactory create(javax.inject.Provider<app.route.GetRouteUseCase> contextProvider,
      javax.inject.Provider<JobRepository> repositoryProvider, javax.inject.Provider<AppUtils> utilsProvider) {
    return new JobSearchViewModelFactory(contextProvider, repositoryProvider, utilsProvider);
  }

  public static JobRoutesViewModel newInstance(app.route.GetRouteUseCase routeUseCase,
      JobRepository repository, AppUtils networkUtils) {
    return new JobRoutesViewModel(routeUseCase, repository, networkUtils);
  }

  /**
   * Resolves the providers in the order use case, repository, utilities, matching the
   * JobRoutesViewModel constructor, and builds a fresh instance on each call.
   */
  @Override
  public JobRoutesViewModel get() {
    return newInstance(contextProvider.get(), repositoryProvider.get(), utilsProvider.get());
  }
}
