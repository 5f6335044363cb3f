/*
 * Dagger factory for JobConfigUseCase: create stores the repository and config manager providers,
 * and get resolves both on each call and passes them, repository first, to newInstance.
 */
package app.route;

import zuper.libraries.data.config.ConfigManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import zuper.libraries.data.job.JobRepository;

/**
 * Builds a JobConfigUseCase.
 */
public final class UseCaseFactory implements Factory<JobConfigUseCase> {
  private final Provider<JobRepository> repoProvider;

  private final Provider<ConfigManager> configManagerProvider;

  public UseCaseFactory(Provider<JobRepository> repoProvider, Provider<ConfigManager> configManagerProvider) {
    this.repoProvider = repoProvider;
    this.configManagerProvider = configManagerProvider;
  }

  public static UseCaseFactory create(Provider<JobRepository> repoProvider,
      Provider<ConfigManager> configManagerProvider) {
    return new UseCaseFactory(repoProvider, configManagerProvider);
  }

  /**
   * Argument order must match the JobConfigUseCase constructor, since get and any direct caller
   * both construct through here.
   */
  public static JobConfigUseCase newInstance(JobRepository repo, ConfigManager configManager) {
    return new JobConfigUseCase(repo, configManager);
  }

  @Override
  public JobConfigUseCase get() {
    // Each call yields a new use case instance.
    return newInstance(repoProvider.get(), configManagerProvider.get());
  }
}
