package zuper.features.invoice.invoicedetail;

import androidx.lifecycle.l0;

public final class InvoiceDetailFragmentMembersInjector {
    /**
     * Writes the field directly, so it must not be private. A later call replaces the factory.
     */
    public static void injectViewModelFactory(InvoiceDetailFragment dialogFragment, l0.b factory) {
        dialogFragment.viewModelFactory = factory;
    }
}
