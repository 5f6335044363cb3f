package zuper.features.estimate.estimatedetail;

import dagger.android.AndroidInjector;

/**
 * Injects EstimateDetailFragment2. Builder creates the injector for each instance.
 */
public interface EstimateDetailFragmentSubcomponent extends AndroidInjector<EstimateDetailFragment2> {

  public interface Builder extends AndroidInjector.Factory<EstimateDetailFragment2> {
  }
}
