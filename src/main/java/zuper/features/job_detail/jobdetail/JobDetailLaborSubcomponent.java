package zuper.features.job_detail.jobdetail;

import dagger.android.AndroidInjector;

import zuper.features.job_detail.jobdetail.acceptance.JobDetailFragment;

/**
 * Injects JobDetailFragment through dagger.android. Builder creates the injector for each
 * instance.
 */
public interface JobDetailLaborSubcomponent extends AndroidInjector<JobDetailFragment> {
  interface Builder extends AndroidInjector.Factory<JobDetailFragment> {
  }
}
