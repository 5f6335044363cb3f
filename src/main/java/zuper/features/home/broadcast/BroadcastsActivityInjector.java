/*
 * Helpers that write a BroadcastsActivity's navigator and view-model factory fields directly; both
 * must be set before the activity's onCreate and callbacks use them.
 */
package zuper.features.home.broadcast;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.navigation.Navigator;

public final class BroadcastsActivityInjector {
  public static void injectNavigator(BroadcastsActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(BroadcastsActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
