/*
 * Supplies the job detail screen's FragmentManager, taken from the activity's support manager, and
 * a JobDetailPagerAdapter built on whichever FragmentManager is passed in.
 */
package zuper.features.job_detail.jobdetail;

import androidx.fragment.app.FragmentManager;

import zuper.features.job_detail.jobdetail.views.JobDetailPagerAdapter;

public class JobDetailModule {
  public FragmentManager provideFragmentManager(JobDetailActivity jobDetailActivity) {
    return jobDetailActivity.getSupportFragmentManager();
  }

  public JobDetailPagerAdapter providePagerAdapter(FragmentManager fragmentManager) {
    // A new adapter is created per call; reuse depends on how the calling factory is scoped.
    return new JobDetailPagerAdapter(fragmentManager);
  }
}
