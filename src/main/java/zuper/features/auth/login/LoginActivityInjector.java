/*
 * Sets four dependencies on a LoginActivity by assigning its fields directly, so those fields must
 * stay visible within this package. Each method stands alone, so the calls may come in any order.
 * A later call replaces the value an earlier one stored.
 */
package zuper.features.auth.login;

import androidx.lifecycle.ViewModelProvider;

import zuper.features.auth.login.adapter.LoginPagerAdapter;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.navigation.Navigator;

public final class LoginActivityInjector {

    public static void injectStateHolder(LoginActivity activity, LoginPagerAdapter pagerAdapter) {
        activity.pagerAdapter = pagerAdapter;
    }

    public static void injectNavigator(LoginActivity activity, Navigator navigator) {
        activity.navigator = navigator;
    }

    public static void injectViewModelFactory(LoginActivity activity, ViewModelProvider.Factory viewModelFactory) {
        activity.viewModelFactory = viewModelFactory;
    }

    public static void injectDataSource(LoginActivity activity, ConfigManager configManager) {
        activity.configManager = configManager;
    }
}
