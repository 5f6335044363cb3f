/*
 * Static setters for an EstimateSortDialogFragment that write its navigator and viewModelFactory
 * fields, one each, independent of call order.
 */
package zuper.features.estimate.estimates;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.navigation.Navigator;

public final class EstimatesSheetInjector {
  public static void injectNavigator(
      EstimateSortDialogFragment instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(
      EstimateSortDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
