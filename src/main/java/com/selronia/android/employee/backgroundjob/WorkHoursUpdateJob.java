/*
 * Background job that fetches the current user, replaces the locally stored work-hour rows with
 * that user's shifts, and then reschedules the automatic punch-out job from the saved company
 * config. onRunJob posts an ongoing progress notification, starts the fetch on an io thread and
 * blocks on a one-shot latch that either the completion path or the error path releases. The
 * syncDone flag then decides between success, reschedule and final failure. Auto punch-out runs as
 * a separate fire-and-forget task after the rows are stored, so computeNextPunchOut reads the rows
 * just written.
 */
package com.selronia.android.employee.backgroundjob;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.selronia.android.employee.R;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import zuper.features.home.backgroundjobs.AutoPunchOutJob;
import zuper.libraries.core.notifications.WorkHourNotificationHelper;
import zuper.libraries.data.config.ConfigManager;
import zuper.libraries.data.companyconfig.CompanyConfig;
import zuper.libraries.data.user.Shift;
import zuper.libraries.data.remote.employee.UserResponse;
import zuper.libraries.data.repository.user.UserRepository;
import zuper.libraries.data_room.db.AppDatabase;
import zuper.libraries.data_room.db.schedule.WorkHourEntity;
import zuper.libraries.data_room.util.DateUtils2;

public class WorkHoursUpdateJob extends Job {

  /**
   * Starts at one and is released once, either by doOnComplete after a successful sync or by
   * onSyncError; onRunJob waits on it.
   */
  private final CountDownLatch completionLatch = new CountDownLatch(1);
  /**
   * Set only at the end of syncWorkHours and read after the latch wait, so false there means the
   * sync failed before reaching that point.
   */
  private transient boolean syncDone;
  private transient WorkHourNotificationHelper notifier;

  private AppDatabase database;

  private ConfigManager settingsStore;

  // Don't let this get serialized..
  private transient UserRepository repository;

  /**
   * These three are assigned in onRunJob, not in the constructor, so they can only be used once a
   * run has started.
   */
  private NotificationManager notificationManager;
  private NotificationCompat.Builder progressBuilder;
  private Notification notification;

  public WorkHoursUpdateJob(WorkHourNotificationHelper notifier, AppDatabase database,
      UserRepository repository, ConfigManager settingsStore) {
    this.database = database;
    this.notifier = notifier;
    this.repository = repository;
    this.settingsStore = settingsStore;
  }

  /**
   * Cancels every pending auto punch-out job first. If the config is missing, the feature is
   * disabled, or the computed time is null or already past, no auto punch-out job stays scheduled.
   */
  private void autoPunchOut() throws Exception {
    com.evernote.android.job.JobManager.instance().cancelAllForTag("AUTO_PUNCH_OUT_JOB");
    if (settingsStore.loadSavedConfig() != null) {
      final CompanyConfig config = settingsStore.loadSavedConfig();
      if (config.getTimesheet().getPunchConfig().getAutoPunchOut() != null && config.getTimesheet()
          .getPunchConfig().getAutoPunchOut().isEnabled()) {
        Date punchOutTime = null;
        // "FIXED" uses the configured fixed time. "RELATIVE" takes today's work-hour end and adds
        // getDurationMinutes, so an end of 17:00 plus 30 gives 17:30. Any other type uses today's
        // end time unchanged.
        switch (config.getTimesheet().getPunchConfig().getAutoPunchOut().getType()) {
          case "FIXED":
            try {
              String fixedPunchOutTime = config.getTimesheet().getPunchConfig().getAutoPunchOut()
                  .getFixedTime();
              punchOutTime = DateUtils2.parseTime(fixedPunchOutTime);
            } catch (ParseException e) {
              timber.log.Timber.e(e);
            }
            break;
          case "RELATIVE":
            punchOutTime = computeNextPunchOut();
            if (punchOutTime != null) {
              int minutesToAdd = config.getTimesheet().getPunchConfig().getAutoPunchOut()
                  .getDurationMinutes();
              Calendar punchOutCal = Calendar.getInstance();
              punchOutCal.setTime(punchOutTime);
              // Minutes are turned into milliseconds before they are added, so 30 minutes becomes
              // 30 * 60000 = 1,800,000 ms.
              punchOutCal.setTimeInMillis(punchOutCal.getTimeInMillis() + (minutesToAdd * 60000));
              punchOutTime = new Date(punchOutCal.getTimeInMillis());
            }
            break;
          default:
            punchOutTime = computeNextPunchOut();
        }
        // Only a time that is still in the future is scheduled.
        if (punchOutTime != null && DateUtils2.now().before(punchOutTime)) {
          AutoPunchOutJob.schedule(punchOutTime).schedule();
        }
      }
    }
  }

  /**
   * Returning an empty Maybe makes the flatMap in onRunJob complete without a value, which fires
   * doOnComplete and releases the latch.
   */
  private MaybeSource<Object> syncWorkHours(UserResponse user) throws Exception {
    final List<Shift> workHours = user.getWorkHours();
    // The table is cleared on both branches, so a null or empty shift list leaves no stored work
    // hours.
    if (workHours != null && workHours.size() != 0) {
      database.getWorkHourDao().deleteAll();
      List<WorkHourEntity> workHourEntities = new ArrayList<>();
      for (Shift shift : workHours) {
        // The day name is lowercased before it is stored; computeNextPunchOut later looks rows up
        // by the value from DateUtils2.getDayName.
        WorkHourEntity newEntity = new WorkHourEntity(0, shift.getDay()
            .toLowerCase(), shift.getStartTime(), shift.getEndTime(), shift.isEnabled(), shift
            .isTrackLocation(), shift.getWorkMins());
        workHourEntities.add(newEntity);
      }
      database.getWorkHourDao().insertAll(workHourEntities);
      // Reminders are rescheduled only when at least one shift was stored.
      notifier.scheduleWorkHourReminders(false);
    } else {
      // Make sure previously set work hour entity is deleted
      database.getWorkHourDao().deleteAll();
    }
    // The flag must be set before this method returns, because the completion that releases the
    // latch follows it and onRunJob reads the flag right after the wait.
    syncDone = true;
    runAutoPunchOut();
    return Maybe.empty();
  }

  /**
   * Runs on the sync's error path and leaves syncDone false, so onRunJob takes its retry or
   * failure branch. It cancels the progress notification before releasing the latch.
   */
  private void onSyncError(int notificationId, Throwable error) throws Exception {
    timber.log.Timber.e(error);
    notificationManager.cancel(notificationId);
    completionLatch.countDown();
  }

  public static JobRequest createWorkHoursJob() {
    JobRequest.Builder builder = new JobRequest.Builder(
        "WORK_HOURS_UPDATE");
    // Both values are in milliseconds. The start is one hour divided by one hour, which is 1 ms,
    // and the end is 3,600,000 ms, which is one hour.
    builder.setExecutionWindow(TimeUnit.HOURS.toMillis(1) / TimeUnit.HOURS.toMillis(1), TimeUnit.HOURS
        .toMillis(1));
    builder.setRequiredNetworkType(JobRequest.NetworkType.CONNECTED);
    // Rescheduled runs are delayed by a linear backoff based on 10,000 ms.
    builder.setBackoffCriteria(10000L, JobRequest.BackoffPolicy.LINEAR);
    // A new request with this tag replaces a pending one instead of adding a second.
    builder.setUpdateCurrent(true);
    return builder.build();
  }

  private void runAutoPunchOut() {
    // Runs on the io scheduler and is not awaited, so the sync and the latch release do not wait
    // for the punch-out scheduling to finish.
    Completable.fromAction(this::autoPunchOut).subscribeOn(Schedulers.io()).subscribe();
  }

  private void showUpdateFailed() {
    notifier.showSimpleNotification("Updating work hours", "Update failed.", null,
        "com.selronia.android.employee.ALERTS_CHANNEL");
  }

  private void showRetryNotice() {
    notifier.showSimpleNotification("Updating work hours", "Update failed. Fieldora will retry to " +
        "update again.", null, "com.selronia.android.employee.ALERTS_CHANNEL");
  }

  private void showUpdateComplete() {
    Bitmap largeIcon = BitmapFactory.decodeResource(getContext().getResources(), R.drawable
        .ic_check_black);
    notifier.showSimpleNotification("Updating work hours", "Update complete.", largeIcon,
        "com.selronia.android.employee.ALERTS_CHANNEL");
  }

  @Override
  protected Job.Result onRunJob(Job.Params params) {
    // Counts earlier failed runs and defaults to 0 when the extra is absent.
    int failures = params.getExtras().getInt("FAILURE_COUNT", 0);
    notificationManager = notifier.getNotificationManager();
    progressBuilder = new NotificationCompat.Builder(
        getContext(), "com.selronia.android.manager.SYNC_DATA"
    );
    progressBuilder.setOngoing(true);
    progressBuilder.setContentTitle("Updating work hours");
    progressBuilder.setContentText("Your work update is under progress...");
    progressBuilder.setSmallIcon(2131231395);
    // On API 26 and above, a channel with the builder's channel id has to exist before notify, so
    // it is created here with low importance.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      CharSequence name = getContext().getResources().getString(R.string.notification_progress_channel_name);
      String description = getContext().getResources().getString(R.string
          .notification_progress_channel_description);
      int importance = NotificationManager.IMPORTANCE_LOW;
      NotificationChannel channel = new NotificationChannel(
          "com.selronia.android.manager.SYNC_DATA", name, importance);
      channel.setDescription(description);
      notificationManager.createNotificationChannel(channel);
    }
    // Seconds since the epoch, reduced modulo Integer.MAX_VALUE so the value fits an int;
    // 4,294,967,300 seconds becomes 6. The same id is used later to cancel the notification.
    int notification_id = (int) (new Date().getTime() / 1000L % Integer.MAX_VALUE);
    notification = progressBuilder.build();
    notificationManager.notify(notification_id, notification);
    // getUser and syncWorkHours run on an io thread; the completion and error callbacks are moved
    // to the main thread before they release the latch.
    repository.getUser()
        .toMaybe()
        .flatMap(this::syncWorkHours)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnComplete(completionLatch::countDown)
        .doOnError((error) -> onSyncError(notification_id, error))
        .subscribe();
    try {
      // Blocks the job's own thread until one of the callbacks counts the latch down.
      completionLatch.await();
      notificationManager.cancel(notification_id);
      if (syncDone) {
        showUpdateComplete();
        return Job.Result.SUCCESS;
      } else {
        // With failures at 0, 1 or 2, the count is increased and the job is rescheduled. When
        // failures is 3, the job gives up with FAILURE.
        if (failures < 3) {
          params.getExtras().putInt("FAILURE_COUNT", failures + 1);
          showRetryNotice();
          return Job.Result.RESCHEDULE;
        } else {
          showUpdateFailed();
          return Job.Result.FAILURE;
        }
      }
    } catch (InterruptedException e) {
      timber.log.Timber.e(e);
      notificationManager.cancel(notification_id);
      showUpdateFailed();
      return Job.Result.FAILURE;
    }
  }

  /**
   * Combines today's date with the end time of today's stored work-hour row, so an end time parsed
   * as 18:30 gives today at 18:30. Returns null when no row matches or the time fails to parse.
   */
  public Date computeNextPunchOut() {
    Calendar liveCal = Calendar.getInstance();
    int dayOfWeek = liveCal.get(Calendar.DAY_OF_WEEK);
    String dayName = DateUtils2.getDayName(dayOfWeek);
    WorkHourEntity workHourEntity = database.getWorkHourDao().findByDay(dayName);
    if (workHourEntity != null) {
      String workHourEndTime = workHourEntity.getEndTime();
      try {
        // The year, month and day of the parsed value are replaced with today's, and its time of
        // day is kept.
        Date endTime = DateUtils2.parseTime24(workHourEndTime);
        Calendar cal = Calendar.getInstance();
        cal.setTime(endTime);
        cal.set(Calendar.YEAR, liveCal.get(Calendar.YEAR));
        cal.set(Calendar.MONTH, liveCal.get(Calendar.MONTH));
        cal.set(Calendar.DATE, liveCal.get(Calendar.DATE));
        return cal.getTime();
      } catch (ParseException e) {
        timber.log.Timber.e(e);
      }
    }
    return null;
  }
}
