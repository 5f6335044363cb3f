package zuper.features.invoice.invoicedetail;

import androidx.lifecycle.l0;

public final class InvoiceDetailSheetMembersInjector {
    /**
     * Sets viewModelFactory directly. A later call replaces it.
     */
    public static void injectViewModelFactory(RecordPaymentDialog recordPaymentSheet, l0.b factory) {
        recordPaymentSheet.viewModelFactory = factory;
    }
}
