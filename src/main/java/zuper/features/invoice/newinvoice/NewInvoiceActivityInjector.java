/*
 * Static setters that write a view-model factory, a ConfigManager and a Navigator straight into
 * NewInvoiceActivity's fields. Each call replaces whatever that field held before, and only the
 * instance passed in is affected.
 */
package zuper.features.invoice.newinvoice;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.navigation.Navigator;

public final class NewInvoiceActivityInjector {
    public static void injectViewModelFactory(NewInvoiceActivity newInvoiceActivity, ViewModelProvider.Factory viewModelFactory) {
        newInvoiceActivity.viewModelFactory = viewModelFactory;
    }

    /**
     * Despite its name, this sets the activity's configManager field.
     */
    public static void injectDataSource(NewInvoiceActivity newInvoiceActivity, ConfigManager configManager) {
        newInvoiceActivity.configManager = configManager;
    }

    public static void injectNavigator(NewInvoiceActivity newInvoiceActivity, Navigator navigator) {
        newInvoiceActivity.navigator = navigator;
    }
}
