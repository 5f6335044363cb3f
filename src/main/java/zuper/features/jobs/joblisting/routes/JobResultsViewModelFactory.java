package zuper.features.jobs.joblisting.routes;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.job.JobRepository;
import zuper.libraries.data.misc.MiscRepository;

/**
 * Each get() builds a new JobResultsViewModel, reading all three providers at that time. Nothing
 * is cached between calls.
 */
public final class JobResultsViewModelFactory implements i.a.d<JobResultsViewModel> {
  private final m.a.a<JobRepository> repositoryProvider;

  private final m.a.a<MiscRepository> remoteProvider;

  private final m.a.a<AppUtils> utilsProvider;

  public JobResultsViewModelFactory(m.a.a<JobRepository> repositoryProvider,
      m.a.a<MiscRepository> remoteProvider, m.a.a<AppUtils> utilsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.remoteProvider = remoteProvider;
    this.utilsProvider = utilsProvider;
  }

  public static JobResultsViewModelFactory create(m.a.a<JobRepository> repositoryProvider,
      m.a.a<MiscRepository> remoteProvider, m.a.a<AppUtils> utilsProvider) {
    return new JobResultsViewModelFactory(repositoryProvider, remoteProvider, utilsProvider);
  }

  /**
   * Argument order must match the JobResultsViewModel constructor: job repository, misc
   * repository, then utils.
   */
  public static JobResultsViewModel newInstance(JobRepository repository,
      MiscRepository remoteSource, AppUtils networkUtils) {
    return new JobResultsViewModel(repository, remoteSource, networkUtils);
  }

  @Override
  public JobResultsViewModel get() {
    return newInstance(repositoryProvider.get(), remoteProvider.get(), utilsProvider.get());
  }
}
