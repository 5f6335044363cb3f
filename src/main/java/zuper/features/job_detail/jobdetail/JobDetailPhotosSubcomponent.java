package zuper.features.job_detail.jobdetail;

import dagger.android.AndroidInjector;

import zuper.features.job_detail.jobdetail.acceptance.JobDetailActivitiesFragment;

/**
 * Injects JobDetailActivitiesFragment through dagger.android. Builder creates the injector for
 * each instance.
 */
public interface JobDetailPhotosSubcomponent extends AndroidInjector<JobDetailActivitiesFragment> {
  interface Builder extends AndroidInjector.Factory<JobDetailActivitiesFragment> {
  }
}
