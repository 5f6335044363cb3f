/*
 * Static setters that write a ViewModelProvider.Factory and a Navigator straight into fields of an
 * EstimateDetailActivity; the two are independent, and each must run before the activity reads
 * that field.
 */
package zuper.features.estimate.estimatedetail;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.navigation.Navigator;

public final class EstimateDetailActivityInjector {
  public static void injectViewModelFactory(
      EstimateDetailActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(
      EstimateDetailActivity instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }
}
