/*
 * Static helpers that fill an InvoiceSortDialog's navigator and viewModelFactory fields. Each is a
 * plain assignment with no checks.
 */
package zuper.features.invoice.invoices;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.navigation.Navigator;

public final class InvoicesScreenMembersInjector {
    public static void injectNavigator(InvoiceSortDialog invoiceSortDialog, Navigator navigator) {
        invoiceSortDialog.navigator = navigator;
    }

    public static void injectViewModelFactory(InvoiceSortDialog invoiceSortDialog, ViewModelProvider.Factory factory) {
        invoiceSortDialog.viewModelFactory = factory;
    }
}
