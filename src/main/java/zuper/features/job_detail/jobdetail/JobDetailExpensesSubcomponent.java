/*
 * Declares an AndroidInjector for JobProductsFragment, whose nested Builder is the factory that
 * creates that injector.
 */
package zuper.features.job_detail.jobdetail;

import dagger.android.AndroidInjector;

import zuper.features.job_detail.jobdetail.acceptance.JobProductsFragment;

public interface JobDetailExpensesSubcomponent extends AndroidInjector<JobProductsFragment> {
  interface Builder extends AndroidInjector.Factory<JobProductsFragment> {
  }
}
