/*
 * Turns stored work-hour rows into one-shot AlarmManager broadcasts aimed at WorkHourReminder, and
 * records each alarm as a SessionInfo row. That row's priority field holds the id used as both the
 * PendingIntent request code and the NOTIFICATION_ID extra. scheduleWorkHourReminders reads the
 * existing rows on an IO thread, then for each day rebuilds only the alarms that are missing, past
 * or forced. cancelAllReminders walks the same rows to cancel their alarms before deleting them
 * all. Static and instance methods build and post notifications on three channels that the
 * constructor creates on Android 8.0 and later.
 */
package zuper.libraries.core.notifications;

import android.annotation.TargetApi;
import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.schedulers.Schedulers;

import zuper.libraries.core.DrawableRes;
import zuper.libraries.core.CoreStrings;
import zuper.libraries.core.backgroundjob.services.WorkHourReminder;
import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data_room.db.AppDatabase;
import zuper.libraries.data_room.db.schedule.WorkHourEntity;
import zuper.libraries.data_room.tracking.records.SessionInfo;
import zuper.libraries.data_room.tracking.records.ValueFormat;
import zuper.libraries.data_room.tracking.records.WorkHourEvent;
import zuper.libraries.data_room.util.DateUtils2;
import zuper.libraries.utils.FileUtils;

/**
 * Posts local notifications and keeps weekly check-in and check-out alarms in step with the
 * reminder rows stored through getLocalNotificationDao(). Times are built in the device's default time
 * zone.
 */
public class WorkHourNotificationHelper {

    /**
     * Source of the work-hour rows (getWorkHourDao) and of the reminder rows that are read,
     * inserted and deleted through getLocalNotificationDao.
     */
    private AppDatabase database;
    private NotificationManager notificationManager;
    private Context context;
    private AppUtils stringResources;

    /**
     * Channel creation is gated on API 26 because NotificationChannel does not exist below it.
     * Re-creating a channel whose id already exists only updates its name and description, so
     * building several helpers adds no duplicates.
     */
    public WorkHourNotificationHelper(Context context, AppDatabase db, AppUtils stringResources) {
        this.database = db;
        this.stringResources = stringResources;
        this.context = context;
        this.notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            createNotificationChannels();
        }
    }

    /**
     * Registers a broadcast for a wall-clock time in epoch millis, and RTC_WAKEUP wakes the device
     * for it. Repeatable alarms are exact: on API 23+ they are allowed during Doze, and on API 19+
     * plain exact. Other alarms use set, which the system may defer. Each alarm fires once.
     * FLAG_UPDATE_CURRENT with the same request code and an equal intent reuses the existing
     * PendingIntent with new extras, and AlarmManager then replaces that earlier alarm.
     */
    private void scheduleAlarm(Intent intent, long timer, int requesCode, boolean isRepeatable) {
        //Get the Alarm Manager
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        //Create the Pendingintent
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requesCode, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        if (am != null) {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isRepeatable) {
                am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                        timer, pendingIntent);
            } else {
                if (android.os.Build.VERSION.SDK_INT >= 19 && isRepeatable) {
                    am.setExact(AlarmManager.RTC_WAKEUP,
                            timer, pendingIntent);
                } else {
                    am.set(AlarmManager.RTC_WAKEUP,
                            timer, pendingIntent);
                }
            }
        }
    }

    /**
     * Rebuilds a PendingIntent equal to the scheduled one, so AlarmManager.cancel finds the
     * registered alarm. It must have the same request code and an intent matching by action and
     * component (extras are ignored for matching), so callers pass createAlarmIntent(id) with the
     * same id. Cancelling the PendingIntent itself as well keeps it from being handed out again.
     */
    public static void cancelAlarm(Context context, Intent intent, int requestId) {
        timber.log.Timber.d("Cancelling alarm - %s", requestId);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, requestId,
                intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (alarmManager != null && pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
            pendingIntent.cancel();
        }
    }

    /**
     * The progress channel has low importance, while the alerts and job-message channels have
     * maximum importance. On API 26+ a notification posted to an id with no channel is not shown,
     * so channel ids passed to the posting methods must be one of these. The job-message id must
     * also match the literal in showMessageNotification.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationChannels() {
        String channelName = stringResources.getStringResource(CoreStrings.progress_channel_name);
        String channelDescription = stringResources.getStringResource(CoreStrings.progress_channel_description);
        NotificationChannel progressChannel =
                new NotificationChannel("com.selronia.android.employee.PROGRESS_CHANNEL", channelName,
                        NotificationManager.IMPORTANCE_LOW);
        progressChannel.setDescription(channelDescription);
        notificationManager.createNotificationChannel(progressChannel);

        String alertsChannelName = stringResources.getStringResource(CoreStrings.alerts_channel_name);
        String alertsChannelDescription = stringResources.getStringResource(CoreStrings.alerts_channel_description);
        NotificationChannel alertsChannel =
                new NotificationChannel("com.selronia.android.employee.ALERTS_CHANNEL", alertsChannelName,
                        NotificationManager.IMPORTANCE_MAX);
        alertsChannel.setDescription(alertsChannelDescription);
        notificationManager.createNotificationChannel(alertsChannel);

        String jobMessagesChannelName = stringResources.getStringResource(CoreStrings.job_messages_channel_name);
        String jobMessagesChannelDescription = stringResources.getStringResource(CoreStrings.job_messages_channel_description);
        NotificationChannel jobMessagesChannel =
                new NotificationChannel("com.selronia.android.employee.JOB_MESSAGES_CHANNEL", jobMessagesChannelName,
                        NotificationManager.IMPORTANCE_MAX);
        jobMessagesChannel.setDescription(jobMessagesChannelDescription);
        notificationManager.createNotificationChannel(jobMessagesChannel);
    }

    /**
     * Receives every stored reminder row from cancelAllReminders. Each row's priority is its
     * alarm's request code, so the matching alarm is cancelled. The rows are deleted only after
     * the loop has cancelled every alarm. The empty source lets flatMap complete without emitting.
     */
    private ObservableSource<Object> cancelReminders(List<SessionInfo> sessionInfos) throws Exception {
        timber.log.Timber.d("Clearing notifications");
        for (SessionInfo calendarId : sessionInfos) {
            timber.log.Timber.d("Cancelling alarm for - " + calendarId.getPriority() + calendarId.getEndTime());
            WorkHourNotificationHelper.cancelAlarm(context, createAlarmIntent(calendarId.getPriority()), calendarId.getPriority());
        }
        database.getLocalNotificationDao().deleteAll();
        return Observable.empty();
    }

    /**
     * Acts on getNotificationDao, not on the reminder rows that the other methods use, and removes
     * the rows whose action matches calendarId.
     */
    private void deleteEntry(String calendarId) throws Exception {
        database.getNotificationDao().deleteByAction(calendarId);
    }

    /**
     * The arguments map onto SessionInfo like this: title to label, body to title, timestamp to
     * endTime, the "day,time" key to summary, payload to detail, reminderId to priority,
     * reminderType to note, isExpired to enabled and interval to startTime. scheduleReminders
     * reads endTime as the alarm time, and cancelReminders reads priority as the request code.
     */
    private void insertReminder(String title, String body, long timestamp, String calendarId, String payload, int reminderId, String reminderType, boolean isExpired, long interval)
            throws Exception {

        SessionInfo sessionInfo = new SessionInfo();
        sessionInfo.setLabel(title);
        sessionInfo.setTitle(body);
        sessionInfo.setEndTime(timestamp);
        sessionInfo.setSummary(calendarId);
        sessionInfo.setDetail(payload);
        sessionInfo.setPriority(reminderId);
        sessionInfo.setNote(reminderType);
        sessionInfo.setEnabled(isExpired);
        sessionInfo.setStartTime(interval);

        database.getLocalNotificationDao().insert(sessionInfo);
    }

    /**
     * Runs on the IO thread inside the flatMap. Each work-hour row is looked up among stored
     * reminders of the two work-hour types by the key day + "," + time. That key is built exactly
     * as the summary saved by scheduleCheckInReminder and scheduleCheckOutReminder.
     */
    private ObservableSource<Object> scheduleReminders(List<String> toBeNotified, boolean force, List<SessionInfo> reminders) throws Exception {
        List<WorkHourEntity> entities = database.getWorkHourDao().getAll();
        for (WorkHourEntity entity : entities) {
            SessionInfo checkInReminder = database.getLocalNotificationDao().findReminder(toBeNotified, entity.getDay()
                    .concat(",").concat(entity.getStartTime()));
            SessionInfo checkOutReminder = database.getLocalNotificationDao().findReminder(toBeNotified, entity.getDay()
                    .concat(",").concat(entity.getEndTime()));

            // Check-in is rebuilt when forced, when none is stored, or when its stored alarm time
            // lies at least 300000 ms (5 minutes) in the past. Example: stored 08:55 and now 08:58
            // gives 3 minutes, so it is kept. At 09:01 the gap is 6 minutes, so it is rescheduled.
            if (force || checkInReminder == null || (checkInReminder.getEndTime() < DateUtils2.now()
                    .getTime() && (DateUtils2.now().getTime() - checkInReminder.getEndTime()) >= 300000)) {
                timber.log.Timber.d("Scheduling check in reminder for day: " + entity.getDay());
                // The old alarm is cancelled and its row deleted before a fresh id is made, so the
                // old request code does not stay registered beside the new one.
                if (checkInReminder != null) {
                    WorkHourNotificationHelper.cancelAlarm(context, createAlarmIntent(checkInReminder.getPriority()), checkInReminder.getPriority());
                    database.getLocalNotificationDao().deleteByCode(checkInReminder.getCode());
                }
                scheduleCheckInReminder(entity);
            }

            // Check-out has no 5-minute margin: any stored time earlier than now triggers
            // rescheduling.
            if (force || (checkOutReminder == null || checkOutReminder.getEndTime() < DateUtils2.now()
                    .getTime())) {
                timber.log.Timber.d("Scheduling check out reminder for day: " + entity.getDay());
                if (checkOutReminder != null) {
                    WorkHourNotificationHelper.cancelAlarm(context, createAlarmIntent(checkOutReminder.getPriority()), checkOutReminder.getPriority());
                    database.getLocalNotificationDao().deleteByCode(checkOutReminder.getCode());
                }
                scheduleCheckOutReminder(entity);
            }
        }

        return Observable.empty();
    }

    /**
     * Works out the next occurrence of the row's day at its start time, moves it five minutes
     * earlier, stores the row and sets the alarm. A parse failure is logged and nothing is
     * scheduled.
     */
    private void scheduleCheckInReminder(WorkHourEntity entity) {
        Calendar currentCalendar = Calendar.getInstance();
        Calendar setCalendar = Calendar.getInstance();
        try {
            setCalendar.setTime(DateUtils2.parseTime24(entity.getStartTime()));
        } catch (ParseException e) {
            timber.log.Timber.e(e);
            return;
        }

        // Only hour and minute are taken from the parsed time. Copying them onto today drops
        // whatever date parseTime24 produced.
        Calendar checkInTimeCalendar = Calendar.getInstance(Locale.getDefault());
        checkInTimeCalendar.set(Calendar.HOUR_OF_DAY, setCalendar.get(Calendar.HOUR_OF_DAY));
        checkInTimeCalendar.set(Calendar.MINUTE, setCalendar.get(Calendar.MINUTE));
        checkInTimeCalendar.set(Calendar.SECOND, 0);
        Date date = checkInTimeCalendar.getTime();

        if (date == null) {
            return;
        }

        Calendar calendarDate = Calendar.getInstance(TimeZone.getDefault());
        calendarDate.setTime(date);

        Calendar alarmDate = Calendar.getInstance();
        // The stored day name is lower-cased before setDayOfWeek moves alarmDate to that weekday.
        // Hour and minute come from the start time, and seconds are zeroed.
        DateUtils2.setDayOfWeek(alarmDate, entity.getDay().toLowerCase());
        alarmDate.set(Calendar.HOUR_OF_DAY, calendarDate.get(Calendar.HOUR_OF_DAY));
        alarmDate.set(Calendar.MINUTE, calendarDate.get(Calendar.MINUTE));
        alarmDate.set(Calendar.SECOND, 0);

        long timer = alarmDate.getTimeInMillis();
        // Already passed this week: move to the same time one week later
        if (alarmDate.before(currentCalendar)) {
            // 604800000 ms is 7 × 24 × 3600 × 1000, one week.
            timer = timer + 604800000L;
        }
        // The alarm fires 300000 ms (5 minutes) before the start time. Example: Monday 09:00
        // already past becomes next Monday 09:00, and the timer is set for 08:55. This shifted
        // value is what scheduleReminders later compares with now.
        timer = timer - 300000;

        String title = stringResources.getStringResource(CoreStrings.work_hour_reminder_title);
        String message = stringResources.getStringResource(CoreStrings.check_in_reminder_message);

        // The same id becomes the row's priority, the PendingIntent request code and the
        // NOTIFICATION_ID extra, which ties the row to its alarm for cancelling.
        int newId = newNotificationId();

        // The insert runs asynchronously, so the row may be written after scheduleAlarm below
        // returns. The interval records a one-week period, but the alarm itself fires once.
        insertReminderAsync(title, message, timer, entity.getDay().concat(",").concat(entity.getStartTime()),
                ValueFormat.COMMA_SEPARATED_STRING.toString(), newId, WorkHourEvent.WORK_HOUR_CHECK_IN.toString(), true,
                604800000L);

        scheduleAlarm(createAlarmIntent(newId), timer, newId, true);
    }

    /**
     * Follows the same steps as scheduleCheckInReminder, but takes the end time and sets the alarm
     * for exactly that time with no 5-minute offset.
     */
    private void scheduleCheckOutReminder(WorkHourEntity entity) {
        Calendar currentCalendar = Calendar.getInstance();
        Calendar setCalendar = Calendar.getInstance();
        try {
            setCalendar.setTime(DateUtils2.parseTime24(entity.getEndTime()));
        } catch (ParseException e) {
            timber.log.Timber.e(e);
            return;
        }

        Calendar checkOutTimeCalendar = Calendar.getInstance(Locale.getDefault());
        checkOutTimeCalendar.set(Calendar.HOUR_OF_DAY, setCalendar.get(Calendar.HOUR_OF_DAY));
        checkOutTimeCalendar.set(Calendar.MINUTE, setCalendar.get(Calendar.MINUTE));
        checkOutTimeCalendar.set(Calendar.SECOND, 0);
        Date date = checkOutTimeCalendar.getTime();

        if (date == null) {
            return;
        }

        Calendar calendarDate = Calendar.getInstance(TimeZone.getDefault());
        calendarDate.setTime(date);

        Calendar alarmDate = Calendar.getInstance();
        DateUtils2.setDayOfWeek(alarmDate, entity.getDay().toLowerCase());
        alarmDate.set(Calendar.HOUR_OF_DAY, calendarDate.get(Calendar.HOUR_OF_DAY));
        alarmDate.set(Calendar.MINUTE, calendarDate.get(Calendar.MINUTE));
        alarmDate.set(Calendar.SECOND, 0);

        long timer = alarmDate.getTimeInMillis();
        // Already passed this week: move to the same time one week later
        if (alarmDate.before(currentCalendar)) {
            // One week in milliseconds.
            timer = timer + 604800000L;
        }

        String title = stringResources.getStringResource(CoreStrings.work_hour_reminder_title);
        String message = stringResources.getStringResource(CoreStrings.check_out_reminder_message);

        // The id links the stored row and the alarm, as in the check-in path.
        int newId = newNotificationId();

        insertReminderAsync(title, message, timer, entity.getDay().concat(",").concat(entity.getEndTime()),
                ValueFormat.COMMA_SEPARATED_STRING.toString(), newId, WorkHourEvent.WORK_HOUR_CHECK_OUT.toString(), true,
                604800000L);

        scheduleAlarm(createAlarmIntent(newId), timer, newId, true);
    }

    /**
     * Static, so code without a helper instance can post. The PendingIntent uses id as its request
     * code with no flags. Reusing an id with an intent that differs only in extras therefore gets
     * back the earlier PendingIntent with its old extras.
     */
    public static void showNotification(Context context, String channelId, int id, String title, String message, Intent intent) {
        NotificationManager notificationManager
                = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, 0);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId);
        mBuilder.setSmallIcon(DrawableRes.ic_notification);
        // -1 is DEFAULT_ALL: default sound, vibration and lights.
        mBuilder.setDefaults(-1);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), DrawableRes.ic_launcher));
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(message);
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        bigStyle.bigText(message);
        mBuilder.setStyle(bigStyle);
        mBuilder.setAutoCancel(true);
        mBuilder.setContentIntent(pendingIntent);
        // 2 is PRIORITY_MAX, which ranks the notification below API 26, where channels do not
        // apply.
        mBuilder.setPriority(2);
        notificationManager.notify(id, mBuilder.build());
    }

    /**
     * Posts a chat-style notification on the job-message channel, choosing its text and style from
     * the attachment URL.
     */
    public static void showMessageNotification(Context context, int id, String title, String text, String url, Intent intent) {
        final NotificationManager notificationManager
                = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, 0);

        final NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "com.selronia.android.employee.JOB_MESSAGES_CHANNEL");
        mBuilder.setSmallIcon(DrawableRes.ic_notification);
        mBuilder.setDefaults(-1);
        mBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), DrawableRes.ic_launcher));
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(text);
        mBuilder.setAutoCancel(true);
        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setPriority(2);

        // With no URL the message is shown as expandable text and posted at once.
        if (TextUtils.isEmpty(url)) {
            NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
            bigStyle.bigText(text);
            mBuilder.setStyle(bigStyle);
            notificationManager.notify(id, mBuilder.build());
        } else {
            // The MIME type is derived from the URL. A null type skips the image branch and is
            // labelled as an image in the else branch.
            String type = FileUtils.getMimeType(url);
            if (type != null && type.contains("image")) {
                // Glide loads off the main thread with the application context, scaled to 900×300
                // and centre-cropped. notify runs only in the callbacks, so this method returns
                // before the notification appears.
                RequestBuilder<Bitmap> bitmapGlideRequest = Glide.with(context.getApplicationContext())
                        .asBitmap()
                        .load(url)
                        .apply(new RequestOptions()
                                .override(900, 300))
                        .centerCrop();
                bitmapGlideRequest.listener(new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // On failure the notification is still posted, with the fixed image text
                        // and no picture. Returning false lets Glide finish its own failure
                        // handling.
                        mBuilder.setContentText("sent an image \ud83d\udcf7");
                        notificationManager.notify(id, mBuilder.build());
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // On success the loaded bitmap is shown expanded, with the same fixed text
                        // as summary and content.
                        Bitmap image = resource;
                        NotificationCompat.BigPictureStyle mStyle = new NotificationCompat.BigPictureStyle();
                        mStyle.bigPicture(image);
                        mStyle.setSummaryText("sent an image \ud83d\udcf7");
                        mBuilder.setStyle(mStyle);
                        mBuilder.setContentText("sent an image \ud83d\udcf7");
                        notificationManager.notify(id, mBuilder.build());
                        return false;
                    }
                }).submit();
            } else {
                // Video, audio and document types get a short fixed label. A non-null type
                // matching none of them keeps the original text.
                String messageText = null;
                if (type != null) {
                    if (type.contains("video")) {
                        messageText = "sent a video \ud83c\udfa5";
                    } else if (type.contains("audio")) {
                        messageText = "sent an audio \ud83c\udfa7";
                    } else if (type.contains("application") || type.contains("text")) {
                        messageText = "sent a document \ud83d\udcc4";
                    }
                } else {
                    messageText = "sent an image \ud83d\udcf7";
                }

                if (messageText != null) {
                    mBuilder.setContentText(messageText);
                }
                notificationManager.notify(id, mBuilder.build());
            }
        }
    }

    // Public methods

    public void cancelAllReminders() {
        // Reads every stored reminder row and hands the list to cancelReminders on an IO thread.
        // The method returns at once.
        database.getLocalNotificationDao().getAll()
                .toObservable()
                .flatMap(sessionInfos -> cancelReminders(sessionInfos))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    public NotificationManager getNotificationManager() {
        return notificationManager;
    }

    /**
     * Adds a random 0–999999 to the current epoch millis, then takes the remainder by
     * Integer.MAX_VALUE so the value fits an int and stays non-negative. Example: 5000000000 %
     * 2147483647 = 705032706.
     */
    public int newNotificationId() {
        final Calendar newCalendar = Calendar.getInstance();
        final long id = newCalendar.getTimeInMillis() + (int) (Math.random() * 1000000);
        return (int) (id % Integer.MAX_VALUE);
    }

    /**
     * The fixed action and explicit WorkHourReminder class make intents for different ids equal
     * for PendingIntent matching. Only the request code tells alarms apart, so the same requestId
     * must also be given as the request code.
     */
    public Intent createAlarmIntent(int requestId) {
        Intent intent = new Intent("zuper.libraries.utils.ALARM_WORK_HOUR_REMINDER");
        intent.setClass(context, WorkHourReminder.class);
        intent.putExtra("NOTIFICATION_ID", requestId);
        return intent;
    }

    /**
     * Runs the delete on an IO thread and returns before it finishes.
     */
    public void deleteEntryAsync(String calendarId) {
        Completable.fromAction(() -> deleteEntry(calendarId))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Returns before the row is written, so a read made right after may not see it.
     */
    public void insertReminderAsync(String title, String body, long timestamp, String calendarId, String payload, int reminderId,
                                    String reminderType, boolean isExpired, long interval) {
        Completable.fromAction(() -> insertReminder(title, body, timestamp, calendarId, payload, reminderId, reminderType, isExpired, interval))
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * Both work-hour types are listed so findReminder and getByTypes only consider check-in and
     * check-out rows. force is passed through to rebuild every alarm regardless of stored times.
     */
    public void scheduleWorkHourReminders(boolean force) {
        timber.log.Timber.d("Scheduling work hour reminder");
        List<String> toBeNotified = new ArrayList<>();
        toBeNotified.add(WorkHourEvent.WORK_HOUR_CHECK_IN.toString());
        toBeNotified.add(WorkHourEvent.WORK_HOUR_CHECK_OUT.toString());
        // onErrorResumeNext turns any DAO or scheduling error into a plain empty completion.
        database.getLocalNotificationDao().getByTypes(toBeNotified)
                .toObservable()
                .flatMap((reminders) -> scheduleReminders(toBeNotified, force, reminders))
                .onErrorResumeNext(Observable.empty())
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    /**
     * A fresh id on every call means no notification posted here replaces another. No content
     * intent is set.
     */
    public void showSimpleNotification(String title, String message, Bitmap bitmap, String channelId) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId);
        mBuilder.setLargeIcon(bitmap == null ? BitmapFactory.decodeResource(context.getResources(), DrawableRes.ic_launcher)
                : bitmap);
        mBuilder.setSmallIcon(DrawableRes.ic_notification_default);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(message);
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        bigStyle.bigText(message);
        mBuilder.setStyle(bigStyle);
        mBuilder.setAutoCancel(true);
        mBuilder.setPriority(2);
        notificationManager.notify(newNotificationId(), mBuilder.build());
    }

    /**
     * Posting again with the same id replaces the earlier notification in place.
     */
    public void showNotificationWithId(String title, String message, Bitmap bitmap, String channelId, int id) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId);
        mBuilder.setLargeIcon(bitmap == null ? BitmapFactory.decodeResource(context.getResources(), DrawableRes.ic_launcher)
                : bitmap);
        mBuilder.setSmallIcon(DrawableRes.ic_notification_default);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(message);
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        bigStyle.bigText(message);
        mBuilder.setStyle(bigStyle);
        mBuilder.setAutoCancel(true);
        mBuilder.setPriority(2);
        notificationManager.notify(id, mBuilder.build());
    }

    /**
     * The generated id serves as both notification id and PendingIntent request code.
     */
    public void showNotificationWithIntent(String title, String message, Bitmap bitmap, String channelId, Intent intent) {
        int id = newNotificationId();
        PendingIntent pendingIntent = PendingIntent.getActivity(context, id, intent, 0);
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId);
        mBuilder.setLargeIcon(bitmap == null ? BitmapFactory.decodeResource(context.getResources(), DrawableRes.ic_launcher)
                : bitmap);
        mBuilder.setSmallIcon(DrawableRes.ic_notification_default);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(message);
        mBuilder.setAutoCancel(true);
        mBuilder.setContentIntent(pendingIntent);
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        bigStyle.bigText(message);
        mBuilder.setStyle(bigStyle);
        mBuilder.setPriority(2);
        notificationManager.notify(id, mBuilder.build());
    }

    /**
     * Tag and id together identify the notification, so the same id under different tags gives
     * separate notifications. Auto-cancel is not set here, and the only tap target is the added
     * action button.
     */
    public void showNotificationWithAction(String title, String message, Bitmap bitmap, String tag,
                                           String channelId, int id, String actionMessage, PendingIntent pendingIntent) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, channelId);
        mBuilder.setLargeIcon(bitmap == null ? BitmapFactory.decodeResource(context.getResources(), DrawableRes.ic_launcher)
                : bitmap);
        mBuilder.setSmallIcon(DrawableRes.ic_notification_default);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(message);
        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();
        bigStyle.bigText(message);
        mBuilder.setStyle(bigStyle);
        mBuilder.addAction(DrawableRes.ic_button, actionMessage, pendingIntent);
        mBuilder.setPriority(2);
        notificationManager.notify(tag, id, mBuilder.build());
    }

}
