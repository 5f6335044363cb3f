package zuper.features.jobs.schedule;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.config.EventBus;
import zuper.libraries.navigation.Navigator;

/**
 * Each method writes one activity field directly, with no null check, and must run before the
 * activity reads that field. Method names do not always match the field they set; for example,
 * injectDataStore sets eventEmitter.
 */
public final class ScheduleActivityInjector {

    public static void injectViewModelFactory(ScheduleActivity scheduleActivity,
                                              ViewModelProvider.Factory dbViewModelFactory) {
        scheduleActivity.viewModelFactory = dbViewModelFactory;
    }

    public static void injectCoreUtil(ScheduleActivity scheduleActivity, AppUtils appUtils) {
        scheduleActivity.commonUtils = appUtils;
    }

    public static void injectNavigator(ScheduleActivity scheduleActivity, Navigator navigator) {
        scheduleActivity.navigator = navigator;
    }

    public static void injectDataRepository(ScheduleActivity scheduleActivity, ConfigManager configManager) {
        scheduleActivity.configManager = configManager;
    }

    public static void injectDataStore(ScheduleActivity scheduleActivity, EventBus eventEmitter3) {
        scheduleActivity.eventEmitter = eventEmitter3;
    }
}
