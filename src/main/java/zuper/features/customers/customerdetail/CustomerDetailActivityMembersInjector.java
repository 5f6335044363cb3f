/*
 * Static helpers that write injected dependencies into three fields of a CustomerDetailActivity.
 * Each one is a bare assignment with no null check, and calling it again replaces the stored
 * value.
 */
package zuper.features.customers.customerdetail;

import androidx.lifecycle.ViewModelProvider;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.navigation.Navigator;

public final class CustomerDetailActivityMembersInjector {
    /**
     * Stores the ConfigManager into the configManager field.
     */
    public static void injectRepository(CustomerDetailActivity instance, ConfigManager repository) {
        instance.configManager = repository;
    }

    public static void injectNavigator(CustomerDetailActivity instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModelFactory(CustomerDetailActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
