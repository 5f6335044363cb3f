package zuper.features.invoice.invoicedetail;

import androidx.lifecycle.l0;

import zuper.libraries.data.config.ConfigManager;

public final class InvoiceDetailDialogMembersInjector {
    /**
     * Sets configManager directly. A later call replaces it.
     */
    public static void injectRepository(InvoiceDetailDialog viewInvoiceDialog, ConfigManager manager) {
        viewInvoiceDialog.configManager = manager;
    }

    public static void injectViewModelFactory(InvoiceDetailDialog viewInvoiceDialog, l0.b factory) {
        // Sets viewModelFactory directly. A later call replaces it.
        viewInvoiceDialog.viewModelFactory = factory;
    }
}
