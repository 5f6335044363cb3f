/*
 * Sets a ViewModelProvider.Factory on a FacialAuthenticationActivity by writing straight to its
 * viewModelFactory field.
 */
package zuper.features.auth.faceauth;

import androidx.lifecycle.ViewModelProvider;

public final class FacialAuthActivityInjector {
    public static void injectViewModelFactory(FacialAuthenticationActivity instance, ViewModelProvider.Factory factory) {
        instance.viewModelFactory = factory;
    }
}
