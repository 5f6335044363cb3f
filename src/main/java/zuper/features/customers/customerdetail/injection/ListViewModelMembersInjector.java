/*
 * Static helpers that assign five dependencies to fields of a CustomerJobsFragment: AppUtils,
 * ConfigManager, EventBus, Navigator and the ViewModel factory. Each method is an independent
 * assignment with no checks, so call order does not matter and any value passed, null included, is
 * stored as given.
 */
package zuper.features.customers.customerdetail.injection;

import androidx.lifecycle.ViewModelProvider;
import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.config.EventBus;
import zuper.libraries.navigation.Navigator;

public final class ListViewModelMembersInjector {
    public static void injectAppUtils(CustomerJobsFragment instance, AppUtils commonUtils) {
        instance.commonUtils = commonUtils;
    }

    /**
     * Writes the ConfigManager into the configManager field.
     */
    public static void injectRepository(CustomerJobsFragment instance,
            ConfigManager repository) {
        instance.configManager = repository;
    }

    /**
     * Stores the EventBus in the eventEmitter field.
     */
    public static void injectSyncManager(CustomerJobsFragment instance, EventBus eventEmitter) {
        instance.eventEmitter = eventEmitter;
    }

    public static void injectNavigator(CustomerJobsFragment instance,
            Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectViewModelFactory(CustomerJobsFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
