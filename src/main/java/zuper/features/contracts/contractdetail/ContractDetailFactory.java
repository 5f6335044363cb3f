package zuper.features.contracts.contractdetail;

import dagger.internal.Factory;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.jobs.JobDataSource;

public final class ContractDetailFactory implements Factory<ContractDetailViewModel> {
  private final javax.inject.Provider<AppUtils> dataSourceProvider;

  private final javax.inject.Provider<JobDataSource> repositoryProvider;

  public ContractDetailFactory(javax.inject.Provider<AppUtils> dataSourceProvider,
      javax.inject.Provider<JobDataSource> repositoryProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ContractDetailViewModel get() {
    // Both providers are resolved on every call, so each view model gets freshly provided
    // dependencies.
    return newInstance(dataSourceProvider.get(), repositoryProvider.get());
  }

  public static ContractDetailFactory create(javax.inject.Provider<AppUtils> dataSourceProvider,
      javax.inject.Provider<JobDataSource> repositoryProvider) {
    return new ContractDetailFactory(dataSourceProvider, repositoryProvider);
  }

  /**
   * Argument order follows the ContractDetailViewModel constructor, with AppUtils first and then
   * JobDataSource.
   */
  public static ContractDetailViewModel newInstance(AppUtils dataSource,
      JobDataSource repository) {
    return new ContractDetailViewModel(dataSource, repository);
  }
}
