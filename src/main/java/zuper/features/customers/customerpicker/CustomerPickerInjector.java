/*
 * Copies the supplied view model factory into the activity's viewModelFactory field, nothing more.
 */
package zuper.features.customers.customerpicker;

import androidx.lifecycle.ViewModelProvider;

public final class CustomerPickerInjector {
    public static void injectViewModelFactory(CustomerPickerActivity instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
