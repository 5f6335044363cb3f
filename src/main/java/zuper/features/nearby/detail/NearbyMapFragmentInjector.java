/*
 * Sets the navigator field of a NearByJobFragment by direct assignment, so a second call replaces
 * the first navigator.
 */
package zuper.features.nearby.detail;

import zuper.libraries.navigation.Navigator;

public final class NearbyMapFragmentInjector {
    public static void injectNavigator(NearByJobFragment instance, Navigator navigator) {
        instance.navigator = navigator;
    }
}
