package zuper.features.invoice.invoicedetail;

import androidx.lifecycle.l0;

public final class InvoiceDetailActivityMembersInjector {
    /**
     * Writes the field directly, so it must not be private. A later call replaces the factory.
     */
    public static void injectViewModelFactory(InvoiceDetailActivity detailActivity, l0.b factory) {
        detailActivity.viewModelFactory = factory;
    }
}
