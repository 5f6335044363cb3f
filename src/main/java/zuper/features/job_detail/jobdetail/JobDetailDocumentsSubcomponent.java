/*
 * Declares an AndroidInjector for ProductEditDialog, whose nested Builder is the factory that
 * creates that injector.
 */
package zuper.features.job_detail.jobdetail;

import dagger.android.AndroidInjector;

import zuper.features.job_detail.jobdetail.acceptance.ProductEditDialog;

public interface JobDetailDocumentsSubcomponent extends AndroidInjector<ProductEditDialog> {
  interface Builder extends AndroidInjector.Factory<ProductEditDialog> {
  }
}
