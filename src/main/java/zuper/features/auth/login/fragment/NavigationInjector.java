/*
 * Assigns a Navigator and a ViewModelProvider.Factory straight into a UserAuthFragment's
 * package-visible fields. Either call may come first, and each replaces what the field held.
 */
package zuper.features.auth.login.fragment;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.navigation.Navigator;

public final class NavigationInjector {

    public static void injectNavigator(UserAuthFragment fragment, Navigator navigator) {
        fragment.navigator = navigator;
    }

    public static void injectViewModelFactory(UserAuthFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
