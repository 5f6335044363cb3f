package zuper.features.estimate.estimatedetail;

import dagger.android.AndroidInjector;

/**
 * Injects EstimateDetailsFragment. Builder creates the injector for each instance.
 */
public interface EstimateDetailFragmentSubcomponent extends AndroidInjector<EstimateDetailsFragment> {

  public interface Builder extends AndroidInjector.Factory<EstimateDetailsFragment> {
  }
}
