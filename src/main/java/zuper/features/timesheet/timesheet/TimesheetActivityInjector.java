/*
 * Static helpers that write dependencies straight into TimesheetActivity fields. injectRepository
 * sets configManager and injectViewModelFactory sets viewModelFactory; each overwrites any earlier
 * value and performs no null check.
 */
package zuper.features.timesheet.timesheet;

import androidx.lifecycle.ViewModelProvider;

import zuper.libraries.data.config.ConfigManager;

public final class TimesheetActivityInjector {
    public static void injectRepository(TimesheetActivity instance, ConfigManager repository) {
        instance.configManager = repository;
    }

    public static void injectViewModelFactory(TimesheetActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
