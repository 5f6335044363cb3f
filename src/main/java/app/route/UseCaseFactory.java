package app.route;

import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.job.JobRepository;

/**
 * Builds a JobConfigUseCase; apiProvider, despite its name, supplies a ConfigManager.
 */
public final class UseCaseFactory implements i.a.d<JobConfigUseCase> {
  private final m.a.a<JobRepository> repoProvider;

  private final m.a.a<ConfigManager> apiProvider;

  public UseCaseFactory(m.a.a<JobRepository> repoProvider, m.a.a<ConfigManager> apiProvider) {
    this.repoProvider = repoProvider;
    this.apiProvider = apiProvider;
  }

  public static UseCaseFactory create(m.a.a<JobRepository> repoProvider,
      m.a.a<ConfigManager> apiProvider) {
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
