/*
 * Static setters write the view-model factory and the navigator straight into a SettingsActivity's
 * fields. Each setter touches only its own field, so the two can be called in either order.
 */
package zuper.features.settings.ui;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.navigation.Navigator;

// Members injector for SettingsActivity
public final class SettingsActivityMembersInjector  {

  public static void setViewModelFactory(
      SettingsActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void setNavigator(
      SettingsActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }
}
