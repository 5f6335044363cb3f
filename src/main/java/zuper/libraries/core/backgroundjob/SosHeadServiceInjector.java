/*
 * Static setter that writes a Navigator into SosHeadService's package-visible navigator field.
 */
package zuper.libraries.core.backgroundjob;

import zuper.libraries.navigation.Navigator;

public final class SosHeadServiceInjector {

    public static void injectNavigator(SosHeadService injectedObject, Navigator navigator){
        injectedObject.navigator = navigator;
    }
}
