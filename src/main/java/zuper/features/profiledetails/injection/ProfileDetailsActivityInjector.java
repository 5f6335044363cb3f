/*
 * Static setters that inject three members of a ProfileFilesFragment: its view-model factory, a
 * Navigator and a ConfigManager. Each one writes the fragment's field directly, so those fields
 * must be accessible from this package. setPreferences is the setter that stores the
 * ConfigManager.
 */
package zuper.features.profiledetails.injection;

import androidx.lifecycle.ViewModelProvider;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.navigation.Navigator;

public final class ProfileDetailsActivityInjector {

    public static void setViewModelFactory(ProfileFilesFragment target, ViewModelProvider.Factory factory) {
        target.viewModelFactory = factory;
    }

    public static void setNavigator(ProfileFilesFragment target, Navigator navigator) {
        target.navigator = navigator;
    }

    public static void setPreferences(ProfileFilesFragment target, ConfigManager configManager) {
        target.configManager = configManager;
    }

}
