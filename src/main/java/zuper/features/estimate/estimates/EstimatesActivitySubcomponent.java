/*
 * Dagger Android injector for EstimateFilterDialog, with a Builder factory called for each dialog
 * instance.
 */
package zuper.features.estimate.estimates;

import dagger.android.AndroidInjector;

public interface EstimatesActivitySubcomponent extends AndroidInjector<EstimateFilterDialog> {

  public interface Builder extends AndroidInjector.Factory<EstimateFilterDialog> {
  }
}
