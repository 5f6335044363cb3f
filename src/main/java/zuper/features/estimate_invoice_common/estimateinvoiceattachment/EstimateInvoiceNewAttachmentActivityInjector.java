/*
 * Sets the config manager and the view-model factory on an EstimateInvoiceNewAttachmentActivity by
 * writing its fields directly; injectRepository, despite its name, writes configManager.
 */
package zuper.features.estimate_invoice_common.estimateinvoiceattachment;

import androidx.lifecycle.ViewModelProvider;
import zuper.libraries.data.config.ConfigManager;

public final class EstimateInvoiceNewAttachmentActivityInjector {

    public static void injectRepository(EstimateInvoiceNewAttachmentActivity instance, ConfigManager configManager) {
        instance.configManager = configManager;
    }

    public static void injectViewModelFactory(EstimateInvoiceNewAttachmentActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
