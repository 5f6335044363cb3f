/*
 * Static setters that write the given helper or database straight into a StartUpBootReceiver's
 * package-visible fields, replacing any earlier value without a null check.
 */
package com.selronia.android.employee.backgroundjob.services;

import zuper.libraries.core.notifications.WorkHourNotificationHelper;
import zuper.libraries.data_room.db.AppDatabase;

public final class StartUpBootReceiverInjector {
    public static void setNotificationHelper(StartUpBootReceiver instance,
            WorkHourNotificationHelper notificationHelper) {
        instance.notificationHelper = notificationHelper;
    }

    public static void setAppDatabase(StartUpBootReceiver instance, AppDatabase appDatabase) {
        instance.appDatabase = appDatabase;
    }
}
