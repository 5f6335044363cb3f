/*
 * Provides the FragmentManager for the job detail graph by delegating to
 * JobDetailModule.provideFragmentManager with an activity taken from a provider. The static create
 * and provideFragmentManager methods let generated code build the factory or call the provision
 * directly, and get() joins the two.
 */
package zuper.features.job_detail.jobdetail;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JobDetailFragmentManagerFactory implements Factory<FragmentManager> {
  private final JobDetailModule module;

  private final Provider<JobDetailActivity> activityProvider;

  public JobDetailFragmentManagerFactory(JobDetailModule jobDetailModule,
      Provider<JobDetailActivity> activityProvider) {
    this.module = jobDetailModule;
    this.activityProvider = activityProvider;
  }

  public static JobDetailFragmentManagerFactory create(JobDetailModule jobDetailModule,
      Provider<JobDetailActivity> activityProvider) {
    return new JobDetailFragmentManagerFactory(jobDetailModule, activityProvider);
  }

  public static FragmentManager provideFragmentManager(JobDetailModule jobDetailModule,
      JobDetailActivity jobDetailActivity) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so a null FragmentManager never reaches code that depends on it.
    return Preconditions.checkNotNull(jobDetailModule.provideFragmentManager(jobDetailActivity), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FragmentManager get() {
    // The activity is fetched from the provider at call time, so the FragmentManager returned
    // belongs to whichever activity instance the provider currently supplies.
    return provideFragmentManager(this.module, this.activityProvider.get());
  }
}
