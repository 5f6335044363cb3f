/*
 * Declares an AndroidInjector for SharedImageViewerFragment, whose nested Builder is the factory
 * that creates that injector.
 */
package zuper.features.job_detail.jobdetail;

import dagger.android.AndroidInjector;

import zuper.features.shared.imageviewer.SharedImageViewerFragment;

public interface JobDetailImageViewerSubcomponent extends AndroidInjector<SharedImageViewerFragment> {
  interface Builder extends AndroidInjector.Factory<SharedImageViewerFragment> {
  }
}
