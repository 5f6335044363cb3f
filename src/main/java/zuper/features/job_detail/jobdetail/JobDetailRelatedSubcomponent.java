package zuper.features.job_detail.jobdetail;

import dagger.android.AndroidInjector;

import zuper.features.job_detail.jobdetail.acceptance.JobDetailItemsFragment;

/**
 * Injects JobDetailItemsFragment through dagger.android. Builder creates the injector for each
 * instance.
 */
public interface JobDetailRelatedSubcomponent extends AndroidInjector<JobDetailItemsFragment> {
  interface Builder extends AndroidInjector.Factory<JobDetailItemsFragment> {
  }
}
