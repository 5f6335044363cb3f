/*
 * Background job that sends an SOS with the coordinates stored in its extras and reports the
 * outcome as a notification. buildSosJob packs latitude and longitude into the request. onRunJob
 * reads them back, subscribes to sendSos on an io thread and blocks on a one-shot latch until the
 * observer's success or error callback releases it. The succeeded flag, set only on success, then
 * decides between success, reschedule and final failure.
 */
package com.selronia.android.employee.backgroundjob.sos;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.evernote.android.job.Job;
import com.evernote.android.job.JobRequest;
import com.selronia.android.employee.R;

import java.util.concurrent.CountDownLatch;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import zuper.libraries.core.notifications.WorkHourNotificationHelper;
import zuper.libraries.data.remote.response.ApiResponse;
import zuper.libraries.data.remote.device.Coordinates;
import zuper.libraries.data.misc.MiscRepository;

public class SosAlertJob extends Job {
  private final CountDownLatch completionLatch = new CountDownLatch(1);
  private transient WorkHourNotificationHelper notifier;
  // Don't let this get serialized..
  private transient MiscRepository sosRepository;
  /**
   * Written on the main thread by onSuccess before the latch is released, and read by onRunJob
   * after the wait.
   */
  private boolean succeeded = false;

  public SosAlertJob(WorkHourNotificationHelper notifier,
      MiscRepository sosRepository) {
    this.notifier = notifier;
    this.sosRepository = sosRepository;
  }

  public static JobRequest buildSosJob(double latitude, double longitude) {
    com.evernote.android.job.util.support.PersistableBundleCompat bundle = new com.evernote.android.job.util.support.PersistableBundleCompat();
    bundle.putDouble("LATITUDE", latitude);
    bundle.putDouble("LONGITUDE", longitude);
    JobRequest.Builder builder = new JobRequest.Builder(
        "SOS_ALERT_JOB");
    builder.setExtras(bundle);
    // Rescheduled attempts are delayed by a linear backoff based on 5,000 ms.
    builder.setBackoffCriteria(5000L, JobRequest.BackoffPolicy.LINEAR);
    // The job may run anywhere from 1 ms to 100,000 ms (100 seconds) after scheduling, and only
    // while a network connection is available.
    builder.setExecutionWindow(1L, 100000L);
    builder.setRequiredNetworkType(JobRequest.NetworkType.CONNECTED);
    return builder.build();
  }

  private void showSosFailed() {
    notifier.showNotificationWithId(getContext().getString(R.string.sos_alert),
        getContext().getString(R.string.sos_alert_failed), null,
        "com.selronia.android.employee.ALERTS_CHANNEL", 911);
  }

  /**
   * Passes the same notification id argument as showSosFailed.
   */
  private void showSosRetry() {
    notifier.showNotificationWithId(getContext().getString(R.string.sos_alert),
        getContext().getString(R.string.sos_alert_failed_zuper_will_retry), null,
        "com.selronia.android.employee.ALERTS_CHANNEL", 911);
  }

  private void showSosSuccess() {
    Bitmap largeIcon = BitmapFactory.decodeResource(getContext().getResources(), R.drawable
        .ic_check_black);
    notifier.showSimpleNotification(getContext()
        .getString(R.string.sos_alert),
        getContext().getString(R.string.sos_alert_success), largeIcon,
        "com.selronia.android.employee.ALERTS_CHANNEL");
  }

  @Override
  protected Job.Result onRunJob(Job.Params params) {
    // If the extras are missing, both coordinates default to 0.0.
    double latitude = params.getExtras().getDouble("LATITUDE", 0.0);
    double longitude = params.getExtras().getDouble("LONGITUDE", 0.0);
    int failures = params.getExtras().getInt("FAILURE_COUNT", 0);
    SingleObserver<ApiResponse> observer = new SingleObserver<ApiResponse>() {

      @Override
      public void onError(Throwable e) {
        // An error leaves succeeded false, so the retry or failure branch runs.
        completionLatch.countDown();
      }

      @Override
      public void onSuccess(ApiResponse response) {
        succeeded = true;
        completionLatch.countDown();
      }

      @Override
      public void onSubscribe(Disposable d) {

      }
    };
    sosRepository.sendSos(new Coordinates(
        latitude, longitude))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(observer);
    try {
      completionLatch.await();
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
    if (succeeded) {
      showSosSuccess();
      return Job.Result.SUCCESS;
    } else {
      // With failures from 0 to 4, the count is increased and the job is rescheduled. When
      // failures is 5, the final failure notice is shown and FAILURE is returned.
      if (failures < 5) {
        params.getExtras().putInt("FAILURE_COUNT", failures + 1);
        showSosRetry();
        return Job.Result.RESCHEDULE;
      } else {
        showSosFailed();
        return Job.Result.FAILURE;
      }
    }
  }
}
