/*
 * Static setter that writes a ViewModelProvider.Factory into the viewModelFactory field of an
 * EstimateDetailFragment.
 */
package zuper.features.estimate.estimatedetail;

import androidx.lifecycle.ViewModelProvider;

public final class EstimateDetailScreenInjector {
  public static void injectViewModelFactory(
      EstimateDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
