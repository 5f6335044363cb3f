/*
 * Provides a JobDetailPagerAdapter by passing a FragmentManager from its provider to
 * JobDetailModule.providePagerAdapter. Static create and providePagerAdapter let generated code
 * build the factory or call the provision directly, and get() combines them.
 */
package zuper.features.job_detail.jobdetail;

import androidx.fragment.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import zuper.features.job_detail.jobdetail.views.JobDetailPagerAdapter;

public final class JobDetailPagerAdapterFactory implements Factory<JobDetailPagerAdapter> {
  private final JobDetailModule module;

  private final Provider<FragmentManager> fragmentManagerProvider;

  public JobDetailPagerAdapterFactory(JobDetailModule jobDetailModule,
      Provider<FragmentManager> fragmentManagerProvider) {
    this.module = jobDetailModule;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  public static JobDetailPagerAdapterFactory create(JobDetailModule jobDetailModule,
      Provider<FragmentManager> fragmentManagerProvider) {
    return new JobDetailPagerAdapterFactory(jobDetailModule, fragmentManagerProvider);
  }

  public static JobDetailPagerAdapter providePagerAdapter(JobDetailModule jobDetailModule,
      FragmentManager fragmentManager) {
    // checkNotNull turns a null result from the module into a NullPointerException carrying this
    // message instead of handing null to the activity.
    return Preconditions.checkNotNull(jobDetailModule.providePagerAdapter(fragmentManager), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public JobDetailPagerAdapter get() {
    // The FragmentManager is resolved on each call, so the adapter is always built over the
    // manager the provider currently returns.
    return providePagerAdapter(this.module, this.fragmentManagerProvider.get());
  }
}
