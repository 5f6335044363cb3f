/*
 * Declares an AndroidInjector for JobAssetFragment, whose nested Builder is the factory that
 * creates that injector.
 */
package zuper.features.job_detail.jobdetail;

import dagger.android.AndroidInjector;

import zuper.features.job_detail.jobdetail.acceptance.JobAssetFragment;

public interface JobDetailFragmentSubcomponent extends AndroidInjector<JobAssetFragment> {
  interface Builder extends AndroidInjector.Factory<JobAssetFragment> {
  }
}
