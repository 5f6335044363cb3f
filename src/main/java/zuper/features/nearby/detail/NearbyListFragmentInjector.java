/*
 * Sets the navigator field of a NearbyCustomerFragment by direct assignment, so a second call
 * replaces the first navigator.
 */
package zuper.features.nearby.detail;

import zuper.libraries.navigation.Navigator;

public final class NearbyListFragmentInjector {
    public static void injectNavigator(NearbyCustomerFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
