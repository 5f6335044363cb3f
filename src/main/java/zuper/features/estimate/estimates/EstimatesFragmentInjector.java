/*
 * Static setters that write a Navigator and a view model factory into fields of an
 * EstimateFilterDialog; each sets one field, and they can run in either order.
 */
package zuper.features.estimate.estimates;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.navigation.Navigator;

public final class EstimatesFragmentInjector {
  public static void injectNavigator(
      EstimateFilterDialog instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(
      EstimateFilterDialog instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
