/*
 * Static setters write each dependency straight into one of WorkHourReminder's package-private
 * fields, one method per field. Each must run before onReceive uses that field; a field whose
 * setter has not run stays null.
 */
package zuper.libraries.core.backgroundjob.services;

import zuper.libraries.core.notifications.WorkHourNotificationHelper;
import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data_room.db.AppDatabase;
import zuper.libraries.navigation.Navigator;

public final class WorkHourReminderInjector {

    public static void injectHelper(WorkHourReminder instance, AppUtils helper) {
        // No checks are made, so a null argument is stored as null.
        instance.helper = helper;

    }

    public static void injectStore(WorkHourReminder instance, ConfigManager store) {
        instance.store = store;

    }

    public static void injectDatabase(WorkHourReminder instance, AppDatabase database) {
        instance.database = database;
    }

    public static void injectNavigator(WorkHourReminder instance, Navigator navigator) {
        instance.navigator = navigator;
    }

    public static void injectNotifier(WorkHourReminder instance, WorkHourNotificationHelper notifier) {
        instance.notifier = notifier;
    }

    public static void injectSession(WorkHourReminder instance, AppPreferences session) {
        instance.session = session;
    }

}
