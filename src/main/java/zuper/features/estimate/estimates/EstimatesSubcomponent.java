/*
 * Dagger Android injector for EstimateSortDialogFragment, created per instance through its Builder
 * factory.
 */
package zuper.features.estimate.estimates;

import dagger.android.AndroidInjector;

public interface EstimatesSubcomponent extends AndroidInjector<EstimateSortDialogFragment> {

  public interface Builder extends AndroidInjector.Factory<EstimateSortDialogFragment> {
  }
}
