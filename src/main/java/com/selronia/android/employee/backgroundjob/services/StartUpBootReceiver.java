/*
 * A broadcast receiver that fills its helper and database fields through Dagger Android injection,
 * logs the event, then asks the work-hour notification helper to schedule reminders.
 */
package com.selronia.android.employee.backgroundjob.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.android.AndroidInjection;
import zuper.libraries.core.notifications.WorkHourNotificationHelper;
import zuper.libraries.data_room.db.AppDatabase;

public class StartUpBootReceiver extends BroadcastReceiver {
    WorkHourNotificationHelper notificationHelper;

    AppDatabase appDatabase;

    @Override
    public void onReceive(Context context, Intent intent) {
        // This must run first, because notificationHelper stays null until injection fills it.
        AndroidInjection.inject(this, context);
        timber.log.Timber.d("On boot completed");
        // Runs for whatever broadcast arrives, since the intent's action is not inspected here.
        notificationHelper.scheduleWorkHourReminders(true);
    }
}
