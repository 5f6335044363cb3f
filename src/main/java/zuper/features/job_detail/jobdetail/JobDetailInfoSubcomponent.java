/*
 * Declares an AndroidInjector for JobAcceptDialog, whose nested Builder is the factory that
 * creates that injector.
 */
package zuper.features.job_detail.jobdetail;

import dagger.android.AndroidInjector;

import zuper.features.job_detail.jobdetail.acceptance.JobAcceptDialog;

public interface JobDetailInfoSubcomponent extends AndroidInjector<JobAcceptDialog> {
  interface Builder extends AndroidInjector.Factory<JobAcceptDialog> {
  }
}
