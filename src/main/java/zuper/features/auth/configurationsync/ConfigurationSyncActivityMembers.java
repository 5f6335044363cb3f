/*
 * Static helpers, one per field, that assign a Navigator and a ViewModelProvider.Factory into a
 * ConfigurationSyncActivity, so both can be injected from outside the activity.
 */
package zuper.features.auth.configurationsync;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.navigation.Navigator;

public final class ConfigurationSyncActivityMembers {
  public static void injectNavigator(ConfigurationSyncActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(ConfigurationSyncActivity instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
