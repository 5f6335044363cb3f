/*
 * Static setters for three injected fields of a CustomerDetailFragment: configManager, navigator
 * and viewModelFactory. Each is a single assignment, so calling one again replaces the earlier
 * value.
 */
package zuper.features.customers.customerdetail.injection;

import androidx.lifecycle.ViewModelProvider;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.navigation.Navigator;

public final class EditViewModelMembersInjector {
    /**
     * Writes the ConfigManager into the configManager field.
     */
    public static void injectRepository(CustomerDetailFragment instance,
            ConfigManager repository) {
        instance.configManager = repository;
    }

    public static void injectNavigator(CustomerDetailFragment instance,
            Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModelFactory(CustomerDetailFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
