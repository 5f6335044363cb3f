/*
 * Static helpers that set an InvoiceDetailDialog's fields by plain assignment; injectRepository
 * stores the ConfigManager in configManager.
 */
package zuper.features.invoice.invoicedetail;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.data.config.ConfigManager;

public final class InvoiceDetailDialogMembersInjector {
    public static void injectRepository(InvoiceDetailDialog viewInvoiceDialog, ConfigManager manager) {
        viewInvoiceDialog.configManager = manager;
    }

    /**
     * Sets the factory the dialog keeps in viewModelFactory.
     */
    public static void injectViewModelFactory(InvoiceDetailDialog viewInvoiceDialog, ViewModelProvider.Factory factory) {
        viewInvoiceDialog.viewModelFactory = factory;
    }
}
