/*
 * Dagger factory that builds a JobDetailViewModel from five dependencies: a JobRepository, an
 * AppUtils, a MiscRepository, a ConfigManager and an Android Context. The constructor only stores
 * the providers, and nothing is resolved until get(). Each call to get() calls every provider once
 * and hands the results to newInstance. create is a static wrapper around the constructor with the
 * same parameter order.
 */
package zuper.features.job_detail.jobdetail.viewmodel;

import android.content.Context;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.job.JobRepository;
import zuper.libraries.data.misc.MiscRepository;

/**
 * Builds a new JobDetailViewModel on each get(). configManagerProvider supplies the ConfigManager and
 * contextProvider the Context.
 */
@SuppressWarnings("all")
public final class JobDetailServiceFactory implements dagger.internal.Factory<JobDetailViewModel> {
  /**
   * The providers are held rather than their values, so each get() sees whatever the providers
   * yield at that moment.
   */
  private final javax.inject.Provider<JobRepository> dataSourceProvider;

  private final javax.inject.Provider<AppUtils> utilProvider;

  private final javax.inject.Provider<MiscRepository> repositoryProvider;

  private final javax.inject.Provider<ConfigManager> configManagerProvider;

  private final javax.inject.Provider<Context> contextProvider;

  public JobDetailServiceFactory(javax.inject.Provider<JobRepository> dataSourceProvider, javax.inject.Provider<AppUtils> utilProvider,
      javax.inject.Provider<MiscRepository> repositoryProvider, javax.inject.Provider<ConfigManager> configManagerProvider,
      javax.inject.Provider<Context> contextProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.utilProvider = utilProvider;
    this.repositoryProvider = repositoryProvider;
    this.configManagerProvider = configManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public JobDetailViewModel get() {
    // Providers are called left to right in the order newInstance expects. A provider that throws
    // stops construction before the view model exists.
    return newInstance(dataSourceProvider.get(), utilProvider.get(), repositoryProvider.get(), configManagerProvider.get(), contextProvider.get());
  }

  public static JobDetailServiceFactory create(javax.inject.Provider<JobRepository> dataSourceProvider,
      javax.inject.Provider<AppUtils> utilProvider, javax.inject.Provider<MiscRepository> repositoryProvider,
      javax.inject.Provider<ConfigManager> configManagerProvider, javax.inject.Provider<Context> contextProvider) {
    // Returns a fresh factory on each call.
    return new JobDetailServiceFactory(dataSourceProvider, utilProvider, repositoryProvider, configManagerProvider, contextProvider);
  }

  /**
   * The order here is JobRepository, AppUtils, MiscRepository, ConfigManager, Context. The
   * JobChatsViewModelFactory instead puts MiscRepository before AppUtils. All five types differ, so a
   * swapped argument is a compile error rather than a silent mix-up.
   */
  public static JobDetailViewModel newInstance(JobRepository dataSource, AppUtils appUtils,
      MiscRepository repository, ConfigManager configManager, Context context) {
    return new JobDetailViewModel(dataSource, appUtils, repository, configManager, context);
  }
}
