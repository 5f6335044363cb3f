package zuper.features.invoice.invoicedetail;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.navigation.Navigator;

/**
 * Each method sets one field directly. Calling a method again replaces the value it set earlier.
 */
public final class InvoiceDetailPanelMembersInjector {
    /**
     * Sets appViewModelFactory, not a field named viewModelFactory.
     */
    public static void injectViewModelFactory_carbon(InvoiceDetailsFragment invoiceDetailFragmentNew, ViewModelProvider.Factory factory) {
        invoiceDetailFragmentNew.appViewModelFactory = factory;
    }

    public static void injectNavigator(InvoiceDetailsFragment invoiceDetailFragmentNew, Navigator navigator) {
        invoiceDetailFragmentNew.navigator = navigator;
    }

    public static void injectRepository(InvoiceDetailsFragment invoiceDetailFragmentNew, AppPreferences helper) {
        invoiceDetailFragmentNew.preferencesHelper = helper;
    }
}
