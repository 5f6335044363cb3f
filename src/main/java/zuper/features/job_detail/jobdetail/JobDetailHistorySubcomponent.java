/*
 * Declares an AndroidInjector for JobRescheduleDialog, whose nested Builder is the factory that
 * creates that injector.
 */
package zuper.features.job_detail.jobdetail;

import dagger.android.AndroidInjector;

import zuper.features.job_detail.jobdetail.acceptance.JobRescheduleDialog;

public interface JobDetailHistorySubcomponent extends AndroidInjector<JobRescheduleDialog> {
  interface Builder extends AndroidInjector.Factory<JobRescheduleDialog> {
  }
}
