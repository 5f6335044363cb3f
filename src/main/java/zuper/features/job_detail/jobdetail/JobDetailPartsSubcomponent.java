package zuper.features.job_detail.jobdetail;

import dagger.android.AndroidInjector;

import zuper.features.job_detail.jobdetail.acceptance.JobDetailCheckListFragment;

/**
 * Injects JobDetailCheckListFragment through dagger.android. Builder creates the injector for each
 * instance.
 */
public interface JobDetailPartsSubcomponent extends AndroidInjector<JobDetailCheckListFragment> {
  interface Builder extends AndroidInjector.Factory<JobDetailCheckListFragment> {
  }
}
