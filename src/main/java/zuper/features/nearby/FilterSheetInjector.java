/*
 * Sets the view model factory on a NearbyFilterFragment by writing its field directly, for member
 * injection.
 */
package zuper.features.nearby;

import androidx.lifecycle.ViewModelProvider;

public final class FilterSheetInjector {

    public static void injectViewModelFactory(NearbyFilterFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
