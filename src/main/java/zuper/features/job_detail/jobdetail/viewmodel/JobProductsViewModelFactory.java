/*
 * Supplies JobProductsViewModel instances for dependency injection from two providers. get()
 * resolves the JobRepository first, then AppUtils, and passes both through newInstance() to the
 * constructor. create() is a static equivalent of the constructor.
 */
package zuper.features.job_detail.jobdetail.viewmodel;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.job.JobRepository;

/**
 * Builds a new JobProductsViewModel from a JobRepository and AppUtils. Both are fetched afresh
 * from their providers on each get().
 */
@SuppressWarnings("all")
public final class JobProductsViewModelFactory implements dagger.internal.Factory<JobProductsViewModel> {
  private final javax.inject.Provider<JobRepository> dataSourceProvider;

  private final javax.inject.Provider<AppUtils> utilProvider;

  public JobProductsViewModelFactory(javax.inject.Provider<JobRepository> dataSourceProvider, javax.inject.Provider<AppUtils> utilProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.utilProvider = utilProvider;
  }

  @Override
  public JobProductsViewModel get() {
    return newInstance(dataSourceProvider.get(), utilProvider.get());
  }

  public static JobProductsViewModelFactory create(javax.inject.Provider<JobRepository> dataSourceProvider,
      javax.inject.Provider<AppUtils> utilProvider) {
    return new JobProductsViewModelFactory(dataSourceProvider, utilProvider);
  }

  /**
   * Builds a view model from values already in hand, with no providers involved, for callers that
   * hold both dependencies.
   */
  public static JobProductsViewModel newInstance(JobRepository dataSource, AppUtils appUtils) {
    return new JobProductsViewModel(dataSource, appUtils);
  }
}
