/*
 * Static helper that stores the given ViewModelProvider.Factory in an InvoiceNotesFragment's
 * appViewModelFactory field.
 */
package zuper.features.invoice.invoicedetail;

import androidx.lifecycle.ViewModelProvider;

public final class InvoiceDetailEditorMembersInjector {
    public static void injectViewModelFactory(InvoiceNotesFragment invoiceNotesFragment, ViewModelProvider.Factory factory) {
        invoiceNotesFragment.appViewModelFactory = factory;
    }
}
