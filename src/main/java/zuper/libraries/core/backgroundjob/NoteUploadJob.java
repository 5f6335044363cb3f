/*
 * Uploads a note's attachment file in the background, then posts the note as JSON to either the
 * job-note or the customer-note endpoint, showing a progress notification meanwhile. onRunJob
 * reads the note fields from the job extras, starts the file upload on the computation scheduler,
 * and blocks on a two-count latch. The upload's completion releases one count and the note
 * request's response releases the other, while an upload error releases both at once. Shared
 * fields carry the uploaded Attachment and the success flag from those callbacks back to onRunJob,
 * which turns the outcome into success, reschedule or failure.
 */
package zuper.libraries.core.backgroundjob;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.evernote.android.job.Job;
import com.evernote.android.job.util.support.PersistableBundleCompat;

import io.reactivex.FlowableSubscriber;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.concurrent.CountDownLatch;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;
import org.reactivestreams.Subscription;

import zuper.libraries.core.CoreStrings;
import zuper.libraries.core.DrawableRes;
import zuper.libraries.core.notifications.WorkHourNotificationHelper;
import zuper.libraries.core.util.AppUtils;
import zuper.libraries.data.customfield.Attachment;
import zuper.libraries.data.customfield.UploadProgress;
import zuper.libraries.data.notes.Note;
import zuper.libraries.data.remote.response.ApiResponse;
import zuper.libraries.data.customers.CustomerDataSource;
import zuper.libraries.data.job.JobRepository;
import zuper.libraries.data.misc.MiscRepository;

public class NoteUploadJob extends Job {


    private transient WorkHourNotificationHelper notifier;
    private NotificationManager notificationManager;
    private NotificationCompat.Builder notificationBuilder;
    private Notification notification;
    /**
     * Needs two count-downs before onRunJob continues: one when the file upload ends and one when
     * the note request answers.
     */
    private final CountDownLatch doneLatch = new CountDownLatch(2);

    /**
     * lastUpdateTime is when the progress notification was last refreshed; throttleMillis is the
     * time since then, as measured at the previous skipped progress event.
     */
    private long lastUpdateTime;
    private long throttleMillis = 0;

    private transient JobRepository jobNoteApi;
    private transient CustomerDataSource customerNoteApi;
    private transient MiscRepository attachmentUploadApi;

    private String uuid;
    private String noteContent;
    private String attachmentType;
    private String attachmentPath;
    private String noteType;
    /**
     * Only a successful note response sets this; onRunJob reads it after the latch opens to choose
     * the job result.
     */
    private transient boolean uploadSucceeded;

    /**
     * Holds the attachment from the latest progress event that carried one; its path is sent with
     * the note.
     */
    private Attachment attachment;

    public NoteUploadJob(WorkHourNotificationHelper notifier, JobRepository jobNoteApi, CustomerDataSource customerNoteApi, MiscRepository attachmentUploadApi) {
        this.notifier = notifier;
        this.jobNoteApi = jobNoteApi;
        this.customerNoteApi = customerNoteApi;
        this.attachmentUploadApi = attachmentUploadApi;
    }

    private void showUploadFailed() {
        notifier.showSimpleNotification("Note", "Upload failed.",
                null,  "com.selronia.android.employee.ALERTS_CHANNEL");
    }
    private void showRetryNotification() {
        notifier.showSimpleNotification("Note", "Upload failed. Zuper will retry to upload your note.",
                null,  "com.selronia.android.employee.ALERTS_CHANNEL");
    }
    private void showUploadComplete() {
        notifier.showSimpleNotification("Note", "Upload complete.",
                BitmapFactory.decodeResource(getContext().getResources(), DrawableRes.ic_notification_complete),
                 "com.selronia.android.employee.ALERTS_CHANNEL");
    }

        @Override
        @NonNull
        protected Result onRunJob(@NonNull Params params) {

            PersistableBundleCompat extras = params.getExtras();

            // Missing extras fall back to empty strings, so the equals checks on noteType never
            // see null.
            uuid = extras.getString("UUID", "");
            noteContent = extras.getString("NOTE_CONTENT", "");
            attachmentType = extras.getString("ATTACHMENT_TYPE", "");
            attachmentPath = extras.getString("ATTACHMENT_PATH", "");
            noteType = extras.getString("NOTE_TYPE", "");
            // Number of earlier failed runs; it decides below whether a failed upload is
            // rescheduled or given up.
            final int failureCount = extras.getInt("FAILURE_COUNT", 0);
            // Starts false, so only a successful note response during this run can make it true.
            uploadSucceeded = false;

            notificationManager = this.notifier.getNotificationManager();
            this.notificationBuilder = new NotificationCompat.Builder(getContext(), "com.selronia.android.employee.PROGRESS_CHANNEL");
            notificationBuilder.setOngoing(true);
            notificationBuilder.setContentTitle("New Note");
            notificationBuilder.setContentText("Upload in progress");
            notificationBuilder.setSmallIcon(DrawableRes.ic_notification_small);
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getContext().getResources(),
                    DrawableRes.ic_notification_large));
            notificationBuilder.setProgress(100, 0, false);

            // Notification channels exist only from Android O; the channel is created before
            // notify so the progress notification has a low-importance channel to appear in.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("com.selronia.android.employee.PROGRESS_CHANNEL", getContext().getResources().getString(CoreStrings.progress_channel_name), NotificationManager.IMPORTANCE_LOW);
                channel.setDescription(getContext().getResources().getString(CoreStrings.progress_channel_description));

                notificationManager.createNotificationChannel(channel);
            }

            // Seconds since the epoch, reduced modulo Integer.MAX_VALUE so the int cast fits; for
            // example, 5,000,000,000 s minus 2 × 2,147,483,647 gives the id 705,032,706.
            int notificationId = (int) ((new Date().getTime() / 1000L) % Integer.MAX_VALUE);

            notification = notificationBuilder.build();
            notificationManager.notify(notificationId, notification);

            // Starts the file upload. Progress events arrive on the computation scheduler while
            // this thread goes on to wait on the latch.
            attachmentUploadApi.uploadFileFromUriPath(attachmentPath, noteType).subscribeOn(Schedulers.computation()).observeOn(Schedulers.computation()).subscribe(new FlowableSubscriber<UploadProgress>() {
                        @Override
                        public void onError(Throwable t) {
                            notificationManager.cancel(notificationId);
                            // Both counts are released here because no note request follows an
                            // upload error, so onRunJob continues with uploadSucceeded still
                            // false.
                            doneLatch.countDown();
                            doneLatch.countDown();
                        }


                        @Override
                        public void onComplete() {
                            notificationManager.cancel(notificationId);
                            // Releases the upload's count, then sends the note; that request's
                            // callback releases the second count.
                            doneLatch.countDown();
                            if (noteType.equals("JOB_NOTE")) {
                                sendJobNote();
                            }
                            else if (noteType.equals("CUSTOMER_NOTE")) {
                                sendCustomerNote();
                            }
                        }

                        @Override
                        public void onSubscribe(Subscription s) {
                            // Requests every event up front, so no further demand has to be
                            // signalled.
                            s.request(Long.MAX_VALUE);
                        }

                        @Override
                        public void onNext(UploadProgress uploadProgress) {
                            // The check uses the gap measured at the previous event. The first
                            // event after start sees throttleMillis 0 and is skipped (unless
                            // progress is at least 99), but because lastUpdateTime is still 0 it
                            // stores a huge gap, so the next event refreshes. After a refresh,
                            // events at 300 and 600 ms are both skipped and the one after them
                            // refreshes.
                            if (throttleMillis > 500 || (int) uploadProgress.getProgress() >= 99) {
                                notificationBuilder.setProgress(100, (int) uploadProgress.getProgress(), false);
                                notification = notificationBuilder.build();
                                notificationManager.notify(notificationId, notification);

                                lastUpdateTime = System.currentTimeMillis();
                                throttleMillis = 0;
                            } else {
                                throttleMillis = new Date().getTime() - lastUpdateTime;
                            }

                            // Progress-only events leave the stored attachment unchanged.
                            if (uploadProgress.getAttachment() != null) {
                                attachment = uploadProgress.getAttachment();
                            }
                        }
                    });


            try {
                // Blocks the job thread until both counts are spent.
                doneLatch.await();
                notificationManager.cancel(notificationId);

                // A failed run with FAILURE_COUNT 0, 1 or 2 writes count+1 into the extras and
                // reschedules; with 3 or more it ends in failure.
                if (uploadSucceeded) {
                    AppUtils.logMediaType(attachmentType, attachmentPath);
                    showUploadComplete();
                    return Result.SUCCESS;
                }
                else if (failureCount < 3) {
                    params.getExtras().putInt("FAILURE_COUNT", failureCount + 1);
                    showRetryNotification();
                    return Result.RESCHEDULE;
                }
                else {
                    AppUtils.logMediaType(attachmentType, attachmentPath);
                    showUploadFailed();
                    return Result.FAILURE;
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                notificationManager.cancel(notificationId);
                showUploadFailed();
                return Result.FAILURE;
            }
        }

    /**
     * Builds {"note": {"note": content, plus "attachment" path and "note_type" when present}} and
     * posts it for uuid. singleOrError reduces the response stream to one value, so an empty or
     * multi-valued stream lands in onError and still releases the count.
     */
    private void sendCustomerNote() {
        // A. Create the RequestBody
        JSONObject noteObject = new JSONObject();
        JSONObject bodyObject = new JSONObject();
        try {
            // The attachment fields are added only when the upload produced a path; otherwise a
            // text-only note is sent.
            if (attachment != null && attachment.getPath() != null) {
                noteObject.put("attachment", attachment.getPath());
                noteObject.put("note_type", attachmentType);
            }
            noteObject.put("note", noteContent);
            bodyObject.put("note", noteObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // B. Add the correct MediaType
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                bodyObject.toString());

        // C. Queue it and wait for it to finish within the JobManager thread
        customerNoteApi.addCustomerNoteFromBody(body, uuid).singleOrError().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<ApiResponse<Note>>() {

            @Override
            public void onError(Throwable t) {
                doneLatch.countDown();
            }

            @Override
            public void onSubscribe(Disposable s) {

            }

            @Override
            public void onSuccess(ApiResponse<Note> value) {
                // A response that reports failure still releases the count but leaves
                // uploadSucceeded false, so onRunJob retries or fails.
                if (value.isSuccess()) {
                    uploadSucceeded = true;
                }
                doneLatch.countDown();
            }
        });
    }

    /**
     * Same body layout as sendCustomerNote, posted to the job-note endpoint for uuid; here the
     * response stream is subscribed to directly as a single value.
     */
    private void sendJobNote() {
        // A. Create the RequestBody
        JSONObject noteObject = new JSONObject();
        JSONObject bodyObject = new JSONObject();
        try {
            if (attachment != null && attachment.getPath() != null) {
                noteObject.put("attachment", attachment.getPath());
                noteObject.put("note_type", attachmentType);
            }
            noteObject.put("note", noteContent);
            bodyObject.put("note", noteObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // B. Add the correct MediaType
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                bodyObject.toString());

        // C. Queue it and wait for it to finish within the JobManager thread
        jobNoteApi.addJobNoteFromBody(body, uuid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<ApiResponse<Note>>() {


            @Override
            public void onError(Throwable t) {
                doneLatch.countDown();
            }

            @Override
            public void onSuccess(ApiResponse<Note> value) {
                if (value.isSuccess()) {
                    uploadSucceeded = true;
                }
                doneLatch.countDown();
            }

            @Override
            public void onSubscribe(Disposable s) {
            }
        });
        }
}
