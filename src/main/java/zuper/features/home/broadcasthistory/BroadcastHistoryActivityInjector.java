/*
 * Static setters store a ViewModel factory and a navigator in a BroadcastHistoryActivity's fields.
 * Each call overwrites the field with its argument and does not check for null.
 */
package zuper.features.home.broadcasthistory;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.navigation.Navigator;

public final class BroadcastHistoryActivityInjector {
  public static void injectViewModelFactory(BroadcastHistoryActivity broadcastHistoryActivity,
      ViewModelProvider.Factory viewModelFactory) {
    broadcastHistoryActivity.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(BroadcastHistoryActivity broadcastHistoryActivity,
      Navigator navigator) {
    broadcastHistoryActivity.navigator = navigator;
  }
}
