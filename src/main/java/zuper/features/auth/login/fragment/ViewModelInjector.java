package zuper.features.auth.login.fragment;

import androidx.lifecycle.l0;

public final class ViewModelInjector {

    /**
     * Overwrites any factory already set, and a null argument is stored as is.
     */
    public static void injectViewModelFactory(CompanyAuthFragment fragment, l0.b viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }

}
