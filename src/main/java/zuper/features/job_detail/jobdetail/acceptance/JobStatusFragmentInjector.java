/*
 * Four static setters write a JobStatusFragment's config manager, LocationCache, navigator and
 * view-model factory into its fields. Each is a direct, unchecked assignment that overwrites any
 * previous value. None reads another field, so they can run in any order.
 */
package zuper.features.job_detail.jobdetail.acceptance;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.config.LocationCache;
import zuper.libraries.navigation.Navigator;

public final class JobStatusFragmentInjector {

    public static void setConfigManager(
            JobStatusFragment fragment,
            ConfigManager configManager
    ) {

        fragment.configManager = configManager;
    }

    public static void setLocationCache(
            JobStatusFragment fragment,
            LocationCache locationCache
    ) {

        // The fragment holds the same LocationCache reference that is passed in here.
        fragment.locationCache = locationCache;
    }

    public static void setNavigator(
            JobStatusFragment fragment,
            Navigator navigator
    ) {

        fragment.navigator = navigator;
    }

    public static void setViewModelFactory(
            JobStatusFragment fragment,
            ViewModelProvider.Factory factory
    ) {

        fragment.viewModelFactory = factory;
    }
}
