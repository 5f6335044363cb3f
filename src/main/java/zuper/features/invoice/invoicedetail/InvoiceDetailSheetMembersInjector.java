/*
 * Static helper that stores the given ViewModelProvider.Factory in a RecordPaymentDialog's
 * viewModelFactory field.
 */
package zuper.features.invoice.invoicedetail;

import androidx.lifecycle.ViewModelProvider;

public final class InvoiceDetailSheetMembersInjector {
    public static void injectViewModelFactory(RecordPaymentDialog recordPaymentSheet, ViewModelProvider.Factory factory) {
        recordPaymentSheet.viewModelFactory = factory;
    }
}
