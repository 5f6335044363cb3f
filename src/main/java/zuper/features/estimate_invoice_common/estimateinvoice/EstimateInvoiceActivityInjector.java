/*
 * Sets the config manager, navigator and view-model factory on an EstimateInvoiceActivity by
 * writing its fields directly, with one static method per dependency.
 */
package zuper.features.estimate_invoice_common.estimateinvoice;

import androidx.lifecycle.ViewModelProvider;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.navigation.Navigator;

public final class EstimateInvoiceActivityInjector {

    /**
     * The name says repository, but the value written is the ConfigManager.
     */
    public static void injectRepository(EstimateInvoiceActivity instance, ConfigManager configManager) {
        instance.configManager = configManager;
    }

    public static void injectNavigator(EstimateInvoiceActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModelFactory(EstimateInvoiceActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
