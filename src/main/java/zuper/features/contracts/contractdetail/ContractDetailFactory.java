/*
 * Creates ContractDetailViewModel objects from an AppUtils provider and a ContractDataSource
 * provider. Both values are fetched only when get is called and are then handed to newInstance.
 */
package zuper.features.contracts.contractdetail;

import dagger.internal.Factory;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.jobs.ContractDataSource;

public final class ContractDetailFactory implements Factory<ContractDetailViewModel> {
  private final javax.inject.Provider<AppUtils> dataSourceProvider;

  private final javax.inject.Provider<ContractDataSource> repositoryProvider;

  public ContractDetailFactory(javax.inject.Provider<AppUtils> dataSourceProvider,
      javax.inject.Provider<ContractDataSource> repositoryProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ContractDetailViewModel get() {
    // A fresh value is requested from each provider on every call, in the order newInstance
    // expects.
    return newInstance(dataSourceProvider.get(), repositoryProvider.get());
  }

  /**
   * Returns a new factory per call, and nothing is cached between calls.
   */
  public static ContractDetailFactory create(javax.inject.Provider<AppUtils> dataSourceProvider,
      javax.inject.Provider<ContractDataSource> repositoryProvider) {
    return new ContractDetailFactory(dataSourceProvider, repositoryProvider);
  }

  /**
   * Argument order follows the ContractDetailViewModel constructor, with AppUtils first and then
   * ContractDataSource.
   */
  public static ContractDetailViewModel newInstance(AppUtils dataSource,
      ContractDataSource repository) {
    return new ContractDetailViewModel(dataSource, repository);
  }
}
