/*
 * Static helpers that each write one dependency straight into a JobListingActivity field:
 * injectSharedHelper fills coreUtil, injectDataRepository fills configManager, and
 * injectViewModelFactory fills viewModelFactory.
 */
package zuper.features.jobs.joblisting;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.config.ConfigManager;

public final class JobListingActivityInjector {
    public static void injectSharedHelper(JobListingActivity instance, AppUtils sharedHelper) {
        instance.coreUtil = sharedHelper;
    }

    public static void injectDataRepository(JobListingActivity instance, ConfigManager dataRepository) {
        instance.configManager = dataRepository;
    }

    public static void injectViewModelFactory(JobListingActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
