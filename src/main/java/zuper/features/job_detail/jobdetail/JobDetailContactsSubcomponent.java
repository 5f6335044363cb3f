/*
 * Declares an AndroidInjector for EditJobDialog, whose nested Builder is the factory that creates
 * that injector.
 */
package zuper.features.job_detail.jobdetail;

import dagger.android.AndroidInjector;

import zuper.features.job_detail.jobdetail.acceptance.EditJobDialog;

public interface JobDetailContactsSubcomponent extends AndroidInjector<EditJobDialog> {
  interface Builder extends AndroidInjector.Factory<EditJobDialog> {
  }
}
