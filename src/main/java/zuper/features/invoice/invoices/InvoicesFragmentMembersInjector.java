package zuper.features.invoice.invoices;

import androidx.lifecycle.l0;

import zuper.libraries.navigation.Navigator;

/**
 * Despite the class name, both methods inject into InvoiceFilterDialog. Each sets a field
 * directly.
 */
public final class InvoicesFragmentMembersInjector {
    public static void injectNavigator(InvoiceFilterDialog invoiceFilterDialog, Navigator navigator) {
        invoiceFilterDialog.navigator = navigator;
    }

    public static void injectViewModelFactory(InvoiceFilterDialog invoiceFilterDialog, l0.b factory) {
        invoiceFilterDialog.viewModelFactory = factory;
    }
}
