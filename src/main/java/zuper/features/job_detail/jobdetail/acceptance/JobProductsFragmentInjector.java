/*
 * Three static setters assign a JobProductsFragment's AppPreferences, navigator and view-model
 * factory to its package-visible fields. Each is a plain overwrite with no validation, so the
 * calls can come in any order and a later call replaces an earlier value.
 */
package zuper.features.job_detail.jobdetail.acceptance;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.navigation.Navigator;

public final class JobProductsFragmentInjector {

    public static void setPreferencesHelper(
            JobProductsFragment fragment,
            AppPreferences preferencesHelper
    ) {

        fragment.preferencesHelper = preferencesHelper;
    }

    public static void setNavigator(
            JobProductsFragment fragment,
            Navigator navigator
    ) {
        fragment.navigator = navigator;
    }

    public static void setViewModelFactory(
            JobProductsFragment fragment,
            ViewModelProvider.Factory factory
    ) {
        fragment.viewModelFactory = factory;
    }

}
