/*
 * Hands a Navigator to an UploadQueueForegroundService by writing its navigator field directly.
 * That field must stay non-private within this package for the assignment to compile.
 */
package zuper.libraries.uploadqueue;

import zuper.libraries.navigation.Navigator;

public final class ServiceInjector {

    public static void injectNavigationHandler(
            UploadQueueForegroundService instance, Navigator navigationHandler) {
        instance.navigator = navigationHandler;
    }

}
