package zuper.features.invoice.invoicepicker;

import androidx.lifecycle.l0;

public final class InvoicePickerMembersInjector {
    /**
     * Sets viewModelFactory directly. A later call replaces it.
     */
    public static void injectViewModelFactory(InvoicePickerActivity invoicePickerActivity, l0.b factory) {
        invoicePickerActivity.viewModelFactory = factory;
    }
}
