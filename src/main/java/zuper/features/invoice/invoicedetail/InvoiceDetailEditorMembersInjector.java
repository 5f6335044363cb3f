package zuper.features.invoice.invoicedetail;

import androidx.lifecycle.l0;

public final class InvoiceDetailEditorMembersInjector {
    /**
     * Sets appViewModelFactory directly. A later call replaces it.
     */
    public static void injectViewModelFactory(InvoiceNotesFragment invoiceNotesFragment, l0.b factory) {
        invoiceNotesFragment.appViewModelFactory = factory;
    }
}
