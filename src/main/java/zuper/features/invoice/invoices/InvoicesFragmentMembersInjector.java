/*
 * Static helpers that fill an InvoiceFilterDialog's navigator and viewModelFactory fields. Each is
 * a plain assignment with no checks.
 */
package zuper.features.invoice.invoices;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.navigation.Navigator;

public final class InvoicesFragmentMembersInjector {
    public static void injectNavigator(InvoiceFilterDialog invoiceFilterDialog, Navigator navigator) {
        invoiceFilterDialog.navigator = navigator;
    }

    public static void injectViewModelFactory(InvoiceFilterDialog invoiceFilterDialog, ViewModelProvider.Factory factory) {
        invoiceFilterDialog.viewModelFactory = factory;
    }
}
