/*
 * Static setters store a ViewModel factory and a navigator in a BroadcastDetailActivity's fields.
 * Each call overwrites the field with its argument and does not check for null.
 */
package zuper.features.home.broadcastdetail;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.navigation.Navigator;

public final class BroadcastDetailActivityInjector {
  public static void injectViewModelFactory(BroadcastDetailActivity broadcastDetailActivity,
      ViewModelProvider.Factory viewModelFactory) {
    broadcastDetailActivity.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(BroadcastDetailActivity broadcastDetailActivity,
      Navigator navigator) {
    broadcastDetailActivity.navigator = navigator;
  }
}
