/*
 * Static helpers that write the view-model factory, AppUtils and ConfigManager into
 * CustomerListingActivity's package-visible fields, one field per method.
 */
package zuper.features.customers.customerlisting;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.config.ConfigManager;

public final class CustomerListingInjector {
    public static void injectViewModelFactory(CustomerListingActivity target, ViewModelProvider.Factory viewModelFactory) {
        target.viewModelFactory = viewModelFactory;
    }

    public static void injectCoreUtil(CustomerListingActivity target, AppUtils commonUtils) {
        target.commonUtils = commonUtils;
    }

    /**
     * Despite the method name, this sets the activity's configManager field.
     */
    public static void injectDataRepository(CustomerListingActivity target, ConfigManager configManager) {
        target.configManager = configManager;
    }

}
