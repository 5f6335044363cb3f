/*
 * Static helper that stores the given ViewModelProvider.Factory in an InvoiceDetailFragment's
 * appViewModelFactory field.
 */
package zuper.features.invoice.invoicedetail;

import androidx.lifecycle.ViewModelProvider;

public final class InvoiceDetailFragmentMembersInjector {
    public static void injectViewModelFactory(InvoiceDetailFragment dialogFragment, ViewModelProvider.Factory factory) {
        dialogFragment.appViewModelFactory = factory;
    }
}
