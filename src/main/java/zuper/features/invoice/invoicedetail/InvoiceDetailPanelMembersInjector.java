/*
 * Static helpers, one per field, that fill an InvoiceDetailsFragment's appViewModelFactory,
 * navigator and preferencesHelper fields. injectRepository is the helper that stores the
 * AppPreferences. Each is a plain assignment, so calling it again replaces the earlier value.
 */
package zuper.features.invoice.invoicedetail;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.navigation.Navigator;

public final class InvoiceDetailPanelMembersInjector {
    public static void injectAppViewModelFactory(InvoiceDetailsFragment fragment, ViewModelProvider.Factory factory) {
        fragment.appViewModelFactory = factory;
    }

    public static void injectNavigator(InvoiceDetailsFragment fragment, Navigator navigator) {
        fragment.navigator = navigator;
    }

    public static void injectRepository(InvoiceDetailsFragment fragment, AppPreferences helper) {
        fragment.preferencesHelper = helper;
    }
}
