/*
 * Field-injection helpers that write an AddEstimateItemActivity's navigator and view-model factory
 * fields directly, so they must run before the activity reads either field.
 */
package zuper.features.estimate_invoice_common.lineitem;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.navigation.Navigator;

public final class AddEstimateItemInjector {
  public static void injectNavigator(AddEstimateItemActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(AddEstimateItemActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
