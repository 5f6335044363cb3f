/*
 * Static helper that stores the given ViewModelProvider.Factory in an InvoicePickerActivity's
 * viewModelFactory field.
 */
package zuper.features.invoice.invoicepicker;

import androidx.lifecycle.ViewModelProvider;

public final class InvoicePickerMembersInjector {
    public static void injectViewModelFactory(InvoicePickerActivity invoicePickerActivity, ViewModelProvider.Factory factory) {
        invoicePickerActivity.viewModelFactory = factory;
    }
}
