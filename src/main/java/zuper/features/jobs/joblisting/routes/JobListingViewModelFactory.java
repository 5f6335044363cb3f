package zuper.features.jobs.joblisting.routes;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.job.JobRepository;

/**
 * Each get() builds a new JobListingViewModel from whatever the two providers return at that
 * moment. Nothing is cached between calls.
 */
public final class JobListingViewModelFactory implements i.a.d<JobListingViewModel> {
  private final m.a.a<JobRepository> repositoryProvider;

  private final m.a.a<AppUtils> utilsProvider;

  public JobListingViewModelFactory(m.a.a<JobRepository> repositoryProvider,
      m.a.a<AppUtils> utilsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.utilsProvider = utilsProvider;
  }

  public static JobListingViewModelFactory create(m.a.a<JobRepository> repositoryProvider,
      m.a.a<AppUtils> utilsProvider) {
    return new JobListingViewModelFactory(repositoryProvider, utilsProvider);
  }

  /**
   * Skips the providers entirely; the argument order follows the JobListingViewModel constructor.
   */
  public static JobListingViewModel newInstance(JobRepository repository, AppUtils networkUtils) {
    return new JobListingViewModel(repository, networkUtils);
  }

  @Override
  public JobListingViewModel get() {
    return newInstance(repositoryProvider.get(), utilsProvider.get());
  }
}
