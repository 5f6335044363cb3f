/*
 * Dagger Android injector for EstimateDetailDialog, created per instance through its Builder
 * factory.
 */
package zuper.features.estimate.estimatedetail;

import dagger.android.AndroidInjector;

public interface EstimateDetailSheetSubcomponent extends AndroidInjector<EstimateDetailDialog> {

  public interface Builder extends AndroidInjector.Factory<EstimateDetailDialog> {
  }
}
