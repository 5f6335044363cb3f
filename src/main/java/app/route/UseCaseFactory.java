package app.route;

import zuper.libraries.data.config.ConfigManager;
import dagger.internal.Factory;
import javax.inject.Provider;
import zuper.libraries.data.job.JobRepository;

/**
 * Builds a JobConfigUseCase; apiProvider, despite its name, supplies a ConfigManager.
 */
public final class UseCaseFactory implements Factory<JobConfigUseCase> {
  private final Provider<JobRepository> repoProvider;

  private final Provider<ConfigManager> apiProvider;

  public UseCaseFactory(Provider<JobRepository> repoProvider, Provider<ConfigManager> apiProvider) {
    this.repoProvider = repoProvider;
    this.apiProvider = apiProvider;
  }

  public static UseCaseFactory create(Provider<JobRepository> repoProvider,
      Provider<ConfigManager> apiProvider) {
    return new UseCaseFactory(repoProvider, apiProvider);
  }

  public static JobConfigUseCase newInstance(JobRepository repo, ConfigManager api) {
    return new JobConfigUseCase(repo, api);
  }

  /**
   * Every call returns a new JobConfigUseCase; nothing is cached here.
   */
  @Override
  public JobConfigUseCase get() {
    return newInstance(repoProvider.get(), apiProvider.get());
  }
}
