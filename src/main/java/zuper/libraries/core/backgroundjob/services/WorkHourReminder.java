/*
 * Broadcast receiver that turns a fired work-hour alarm into a local notification. After
 * injection, and only if an API access token is stored, handleFired runs on the io scheduler and,
 * on working days, loads the stored record for the intent's id. The record is deleted in the
 * background. Then, on the main thread, a check-in, check-out or plain notification is posted,
 * chosen by the record's note and the user's current mode.
 */
package zuper.libraries.core.backgroundjob.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import io.reactivex.Completable;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import zuper.libraries.core.notifications.WorkHourNotificationHelper;
import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.prefs.AppPreferences;
import zuper.libraries.data_room.db.AppDatabase;
import zuper.libraries.data_room.tracking.records.SessionInfo;
import zuper.libraries.data_room.tracking.records.WorkHourEvent;
import zuper.libraries.navigation.NavigationKey;
import zuper.libraries.navigation.Navigator;

public class WorkHourReminder extends BroadcastReceiver {

    /**
     * Package-private so WorkHourReminderInjector in the same package can assign it; it stays null
     * until onReceive runs injection.
     */
    ConfigManager store;

    Navigator navigator;

    WorkHourNotificationHelper notifier;

    AppDatabase database;

    AppPreferences session;

    AppUtils helper;

    /**
     * Blocking database call; its callers run it inside a Completable on the io scheduler.
     */
    private void dismissNotification(int id) throws Exception {
        database.getLocalNotificationDao().deleteByCode(id);
    }

    private void handleFired(Intent intent, Context context) throws Exception {
        if (store.isTodayWorkingDay()) {
            // Defaults to 1 when the intent has no NOTIFICATION_ID extra.
            int notificationId = intent.getIntExtra("NOTIFICATION_ID", 1);
            timber.log.Timber.d("Notification Id : " + notificationId);
            // The stored row and the posted notification are addressed by one key; the row is
            // removed once it has been read.
            showNotification(notificationId, context);
        }
    }

    private void dismissNotificationAsync(int notificationId) {
        Completable.fromAction(() -> dismissNotification(notificationId)).subscribeOn(Schedulers.io()).subscribe();
    }

    // Check-in and check-out reminders are shown only while the user's current mode still calls for them
    private void showNotification(int notificationId, Context context) {
        // The lookup runs on io; onSuccess runs on the main thread, where the intents are built
        // and the notifications posted.
        database.getLocalNotificationDao().findById(notificationId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<SessionInfo>() {
            @Override
            public void onSuccess(SessionInfo info) {
                // Deletion uses the record's own code and starts before the mode checks, so the
                // row is removed even when no notification is posted.
                dismissNotificationAsync(info.getCode());

                if (info.getNote().equals(WorkHourEvent.WORK_HOUR_CHECK_IN.toString())) {
                    // A check-in reminder is posted only while the current mode is CHECK_OUT.
                    if (session.getUserCurrentMode().equals("CHECK_OUT")) {
                        Intent intent = navigator.createIntent(new NavigationKey.OptionalNameKey("ACTION_CHECK_IN"));
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        // NEW_TASK lets the intent start an activity from this non-activity
                        // context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        WorkHourNotificationHelper.showNotification(context, "com.selronia.android.employee.ALERTS_CHANNEL", notificationId, info.getLabel(), info.getTitle(), intent);

                    }

                } else if (info.getNote().equals(WorkHourEvent.WORK_HOUR_CHECK_OUT.toString())) {
                    // The reverse rule applies: a check-out reminder is posted in every mode
                    // except CHECK_OUT. For example, it is shown in CHECK_IN and dropped in
                    // CHECK_OUT.
                    if (!session.getUserCurrentMode().equals("CHECK_OUT")) {
                        Intent intent = navigator.createIntent(new NavigationKey.OptionalNameKey("ACTION_CHECK_OUT"));
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        WorkHourNotificationHelper.showNotification(context, "com.selronia.android.employee.ALERTS_CHANNEL", notificationId, info.getLabel(), info.getTitle(), intent);

                    }

                } else {
                    // Any other note is posted regardless of mode, with a key that carries no
                    // name.
                    Intent intent = navigator.createIntent(new NavigationKey.OptionalNameKey());
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    WorkHourNotificationHelper.showNotification(context, "com.selronia.android.employee.ALERTS_CHANNEL", notificationId, info.getLabel(), info.getTitle(), intent);

                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Must run first, because every field used below is null until it does.
        dagger.android.AndroidInjection.inject(this, context);
        timber.log.Timber.d("Workhour reminder fired");
        // TextUtils.isEmpty is true for both a null and an empty token, and in either case the
        // alarm is ignored entirely.
        if (!TextUtils.isEmpty(session.getApiAccessToken()))
            Completable.fromAction(() -> handleFired(intent, context)).subscribeOn(Schedulers.io()).subscribe();
    }
}
