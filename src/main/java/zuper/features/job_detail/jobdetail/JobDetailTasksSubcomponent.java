package zuper.features.job_detail.jobdetail;

import dagger.android.AndroidInjector;

import zuper.features.job_detail.jobdetail.acceptance.JobStatusFragment;

/**
 * Injects JobStatusFragment through dagger.android. Builder creates the injector for each
 * instance.
 */
public interface JobDetailTasksSubcomponent extends AndroidInjector<JobStatusFragment> {
  interface Builder extends AndroidInjector.Factory<JobStatusFragment> {
  }
}
