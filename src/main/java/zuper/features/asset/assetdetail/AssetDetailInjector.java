/*
 * Writes dependencies straight into AssetDetailActivity's fields. Those fields must therefore be
 * visible within this package, and these methods must run before the activity reads them.
 */
package zuper.features.asset.assetdetail;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.navigation.Navigator;

public final class AssetDetailInjector {
  public static void injectViewModelFactory(AssetDetailActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.appViewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(AssetDetailActivity instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }
}
