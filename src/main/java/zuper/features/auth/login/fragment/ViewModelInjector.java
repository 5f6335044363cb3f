/*
 * Stores a ViewModelProvider.Factory directly into a CompanyAuthFragment's viewModelFactory field,
 * replacing any earlier value.
 */
package zuper.features.auth.login.fragment;

import androidx.lifecycle.ViewModelProvider;

public final class ViewModelInjector {

    public static void injectViewModelFactory(CompanyAuthFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

}
