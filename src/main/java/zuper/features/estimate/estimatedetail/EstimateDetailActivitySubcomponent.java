/*
 * Dagger Android injector for EstimateDetailFragment, whose Builder is the factory that creates an
 * injector for each fragment instance.
 */
package zuper.features.estimate.estimatedetail;

import dagger.android.AndroidInjector;

public interface EstimateDetailActivitySubcomponent extends AndroidInjector<EstimateDetailFragment> {

  public interface Builder extends AndroidInjector.Factory<EstimateDetailFragment> {
  }
}
