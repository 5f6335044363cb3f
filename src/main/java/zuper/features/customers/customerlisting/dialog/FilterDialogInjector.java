/*
 * Static helper that assigns a ViewModelProvider.Factory to FilterDialogFragment's package-visible
 * viewModelFactory field.
 */
package zuper.features.customers.customerlisting.dialog;

import androidx.lifecycle.ViewModelProvider;

public final class FilterDialogInjector {
    public static void injectViewModelFactory(FilterDialogFragment target, ViewModelProvider.Factory viewModelFactory){
        target.viewModelFactory = viewModelFactory;
    }
}
