/*
 * Uploads a file as a background job, shows a progress notification, then registers the uploaded
 * file as a resource of the logged-in user and reports the outcome in a notification. onRunJob
 * reads the extras, posts the progress notification, subscribes to the upload stream and blocks on
 * uploadLatch until two countdowns arrive. On an upload error both come from onError. On
 * completion one comes from onComplete and the other from the resource request's callback in
 * buildAndSendResourceNote. Those callbacks write the shared fields resource and uploadSucceeded,
 * which onRunJob reads once the latch opens.
 */
package zuper.libraries.core.backgroundjob

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import com.evernote.android.job.Job
import io.reactivex.FlowableSubscriber
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject
import org.reactivestreams.Subscription
import java.util.Date
import java.util.concurrent.CountDownLatch
import zuper.libraries.core.R
import zuper.libraries.core.notifications.WorkHourNotificationHelper
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.customfield.Attachment
import zuper.libraries.data.customfield.UploadProgress
import zuper.libraries.data.repository.user.UserRepository
import zuper.libraries.data.misc.MiscRepository
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.remote.response.ApiResponse

class FileUploadJob(
        @Transient
        private val notificationHelper: WorkHourNotificationHelper,
        @Transient
        private val userRepository: UserRepository,
        @Transient
        private val miscRepository: MiscRepository,
        @Transient
        private val preferencesHelper: AppPreferences
) : Job() {

    /**
     * Set only when the resource request returns an isSuccess response, and reset to false at the
     * start of each run, so a finished upload alone does not count as success.
     */
    @Transient
    private var uploadSucceeded: Boolean = false
    private var documentName: String? = null
    private var managerAccess: Boolean? = null
    private var attachmentType: String? = null
    private var attachmentPath: String? = null
    private var notification: Notification? = null
    private var notificationManager: NotificationManager? = null
    private var progressBuilder: NotificationCompat.Builder? = null
    /**
     * The last attachment reported by the upload stream; its path becomes resource_url, and the
     * key is left out while this is null.
     */
    private var resource: Attachment? = null
    /**
     * Together with lastProgressTime this throttles progress redraws in onNext; lastProgressTime
     * starts at 0, so the first event below 99% yields a huge elapsedTime and the next event
     * redraws.
     */
    private var elapsedTime: Long = 0
    private var lastProgressTime: Long = 0
    /**
     * Count 2 matches the two countdowns that each finishing path delivers, as traced in onError
     * and onComplete.
     */
    private val uploadLatch = CountDownLatch(2)

    private fun showFailureNotification() {
        notificationHelper.showSimpleNotification(
                "New file",
                "Upload failed.",
                null,
                "com.selronia.android.employee.ALERTS_CHANNEL"
        )
    }

    private fun showRetryNotification() {
        notificationHelper.showSimpleNotification(
                "file",
                "Upload failed. Acme will retry to upload your file.",
                null,
                "com.selronia.android.employee.ALERTS_CHANNEL"
        )
    }

    private fun showSuccessNotification() {
        val icon = BitmapFactory.decodeResource(context.resources, R.drawable.ic_upload_success)
        notificationHelper.showSimpleNotification(
                "New file",
                "Upload complete.",
                icon,
                "com.selronia.android.employee.ALERTS_CHANNEL"
        )
    }

    /**
     * Builds {"resource": {...}} with the uploaded path, document name, manager flag, fe_access
     * true and the user id, and posts it for that user. Both outcomes count the latch down, so
     * onRunJob is released on success, on an unsuccessful response or on an error.
     */
    private fun buildAndSendResourceNote() {
        val jsonBody = JSONObject()
        val resourceData = JSONObject()
        try {
            resourceData.apply {
                this@FileUploadJob.resource?.path?.let { put("resource_url", it) }
                put("resource_name", documentName)
                put("manager_access", managerAccess)
                put("fe_access", true)
                put("user_uid", preferencesHelper.getLoggedInUserId())
            }
            jsonBody.put("resource", resourceData)
        } catch (e: JSONException) {
            // If a put throws, jsonBody.put is skipped and an empty JSON object is sent.
            e.printStackTrace()
        }

        val body: RequestBody = jsonBody.toString().toRequestBody(
                "application/json; charset=utf-8".toMediaType()
        )
        userRepository.updateResourcesFromBody(body, preferencesHelper.getLoggedInUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : SingleObserver<ApiResponse<*>> {
                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onSuccess(jobNoteGenericResponse: ApiResponse<*>) {
                        // An unsuccessful response still releases the latch but leaves
                        // uploadSucceeded false, which sends the run to the retry branch.
                        if (jobNoteGenericResponse.isSuccess) {
                            uploadSucceeded = true
                        }
                        uploadLatch.countDown()
                    }

                    override fun onError(e: Throwable) {
                        uploadLatch.countDown()
                    }
                })
    }

    /**
     * Blocks the job's thread on uploadLatch, so the result is chosen only after the upload and
     * the resource request have both finished.
     */
    override fun onRunJob(params: Params): Result {
        // Read job parameters
        val extras = params.extras
        // Missing keys fall back to empty strings, false and a failure count of 0.
        documentName = extras.getString("DOCUMENT_NAME", "")
        managerAccess = extras.getBoolean("MANAGER_ACCESS", false)
        attachmentType = extras.getString("ATTACHMENT_TYPE", "")
        attachmentPath = extras.getString("ATTACHMENT_PATH", "")
        val failureCount = extras.getInt("FAILURE_COUNT", 0)

        // Set upload flag to false
        uploadSucceeded = false
        notificationManager = notificationHelper.getNotificationManager()


        // Create and show progress notification
        progressBuilder = NotificationCompat.Builder(context, "com.selronia.android.employee.PROGRESS_CHANNEL")
        progressBuilder!!.apply {
            setOngoing(true)
            setContentTitle("New file")
            setContentText("Upload in progress")
            setSmallIcon(R.drawable.ic_notification_small)
            setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_notification_large))
            setProgress(100, 0, false)
        }

        // Init notification channel for Oreo+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O a notification needs a channel; creating the same channel id on every
            // run only updates its name and description.
            val name = context.resources.getString(R.string.CHANNEL_NAME)
            val description =
                    context.resources.getString(R.string.CHANNEL_DESCRIPTION)
            val importance = NotificationManager.IMPORTANCE_LOW
            val mChannel = NotificationChannel("com.selronia.android.employee.PROGRESS_CHANNEL", name, importance)
            mChannel.description = description
            notificationManager!!.createNotificationChannel(mChannel)
        }

        // Seconds since the epoch, wrapped into the Int range: 5 000 000 000 000 ms gives 5 000
        // 000 000 s, and 5 000 000 000 % 2 147 483 647 = 705 032 706.
        val notificationId: Int = (Date().time / 1000L % Int.MAX_VALUE).toInt()
        notification = progressBuilder!!.build()
        notificationManager!!.notify(notificationId, notification)

        // Upload file
        miscRepository.uploadFileFromUriPath(attachmentPath!!, "OTHERS")
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .subscribe(object : FlowableSubscriber<UploadProgress> {
                    override fun onSubscribe(s: Subscription) {
                        // Unbounded demand, so the stream pushes every progress event without
                        // waiting for further requests.
                        s.request(Long.MAX_VALUE)
                    }

                    override fun onNext(response: UploadProgress) {
                        // Example: lastProgressTime 1000 and elapsedTime 0; an event at 1300 sets
                        // elapsedTime to 300, one at 1600 sets it to 600, and the next event
                        // redraws and resets both. Any event at 99% or above redraws at once.
                        if (elapsedTime > 500 || response.progress.toInt() >= 99) {
                            progressBuilder!!.setProgress(100, response.progress.toInt(), false)
                            notification = progressBuilder!!.build()
                            notificationManager!!.notify(notificationId, notification)
                            lastProgressTime = System.currentTimeMillis()
                            elapsedTime = 0
                        } else {
                            elapsedTime = Date().time - lastProgressTime
                        }
                        // Keeps the latest non-null attachment; later events without one do not
                        // clear it.
                        response.attachment?.let { resource = it }
                    }

                    // Both countdowns come from here because a failed upload never starts the
                    // resource request; uploadSucceeded stays false.
                    override fun onError(t: Throwable) {
                        notificationManager!!.cancel(notificationId)
                        uploadLatch.countDown()
                        uploadLatch.countDown()
                    }

                    // Only the first countdown happens here; the second comes from the resource
                    // request's callback, so onRunJob waits for that request too.
                    override fun onComplete() {
                        notificationManager!!.cancel(notificationId)
                        uploadLatch.countDown()
                        buildAndSendResourceNote()
                    }

                })
        try {
            uploadLatch.await()
            // The progress notification is cancelled here as well; cancelling an id that is no
            // longer shown has no effect.
            notificationManager!!.cancel(notificationId)
            return if (uploadSucceeded) {
                // The media type is logged on success and on final failure, but not when the job
                // is rescheduled.
                AppUtils.logMediaType(attachmentType!!, attachmentPath)
                showSuccessNotification()
                Result.SUCCESS
            } else {
                // Allow job to retry only three times, otherwise send failure message
                if (failureCount < 3) {
                    // Writes the incremented count into this run's extras. Stored counts 0, 1 and
                    // 2 lead to RESCHEDULE, and 3 or more lead to FAILURE.
                    params.extras.putInt("FAILURE_COUNT", failureCount + 1)
                    showRetryNotification()
                    Result.RESCHEDULE
                } else {
                    AppUtils.logMediaType(attachmentType!!, attachmentPath)
                    showFailureNotification()
                    Result.FAILURE
                }
            }
        } catch (e: InterruptedException) {
            // An interrupt during the wait fails the job at once, without using the retries.
            e.printStackTrace()
            notificationManager!!.cancel(notificationId)
            showFailureNotification()
            return Result.FAILURE
        }
    }
}
