/*
 * Builds a JobCardViewModel from a Context and a JobRepository, implementing Dagger's Factory so
 * the graph can ask for one through get(). The create method wraps the two providers, and
 * newInstance is the plain constructor call that get() delegates to. Nothing is cached, so every
 * get() yields a new view model.
 */
package zuper.features.job_detail.jobcard;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import zuper.libraries.data.job.JobRepository;

public final class JobCardPresenterFactory implements Factory<JobCardViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<JobRepository> jobRepositoryProvider;

  public JobCardPresenterFactory(Provider<Context> contextProvider,
      Provider<JobRepository> jobRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.jobRepositoryProvider = jobRepositoryProvider;
  }

  public static JobCardPresenterFactory create(Provider<Context> contextProvider,
      Provider<JobRepository> jobRepositoryProvider) {
    return new JobCardPresenterFactory(contextProvider, jobRepositoryProvider);
  }

  @Override
  public JobCardViewModel get() {
    // Both providers are read on every call, so whatever scope they carry decides whether the
    // Context and repository are shared between view models.
    return newInstance(this.contextProvider.get(), this.jobRepositoryProvider.get());
  }

  public static JobCardViewModel newInstance(Context context, JobRepository jobRepository) {
    return new JobCardViewModel(context, jobRepository);
  }
}
