/*
 * Downloads one file as a scheduled job while showing a progress notification. buildRequest packs
 * the URL, target path and tag into extras for an exact job. onRunJob reads them back, creates a
 * low-importance progress channel on Android O and later, and posts the notification. It then
 * starts downloadFile and blocks the job thread on a latch. downloadFile collects the downloader's
 * progress flow in appScope and updates the notification. At 100, or on any error, it swaps the
 * notification for a success or failure alert and releases the latch. onRunJob must set the shared
 * fields before downloadFile reads them.
 */
package zuper.libraries.core.backgroundjob

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import java.util.Date
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import zuper.libraries.core.R
import zuper.libraries.core.notifications.WorkHourNotificationHelper
import zuper.libraries.data.remote.Downloader

class DownloaderJob(
    @Transient private val notificationHelper: WorkHourNotificationHelper,
    @Transient private val downloader: Downloader,
    @Transient private val appScope: CoroutineScope
) : Job() {

    companion object {

        /**
         * The extras use the same keys that onRunJob reads back; a request without the URL or path ends
         * without downloading.
         */
        fun buildRequest(
            url: String,
            storagePath: String,
            tag: String
        ): JobRequest {
            val extras = com.evernote.android.job.util.support.PersistableBundleCompat()
            extras.putString("DOWNLOAD_URL", url)
            extras.putString("STORAGE_PATH", storagePath)
            extras.putString("TAG", tag)
            val builder = JobRequest.Builder("DOWNLOAD_FILE")
            // setExact takes milliseconds, so the job is asked to run about 10 ms after it is
            // scheduled.
            builder.setExact(10L)
            builder.setExtras(extras)
            return builder.build()
        }

    }
    private var notification: Notification? = null
    private var progressBuilder: NotificationCompat.Builder? = null
    private var downloadUrl: String? = null
    private var storagePath: String? = null
    /**
     * These two fields throttle refreshes; starting both at 0 means the first value sets
     * elapsedSinceUpdate to the current time minus 0, so the second value forces a refresh.
     */
    private var lastUpdateTime: Long = 0
    private var elapsedSinceUpdate: Long = 0
    private var notificationId = 0
    /**
     * Count of one, released on success, on failure or on interrupt; onRunJob waits on it so the job does
     * not end while the download runs.
     */
    private val downloadLatch = CountDownLatch(1)


    private fun downloadFile() {

        // distinctUntilChanged drops repeated percentages, and conflate keeps only the latest
        // value when the collector lags, so updates skip values rather than queue them.
        downloader.downloadFile(
             downloadUrl!!,storagePath!!
        ).distinctUntilChanged().conflate().flowOn(Dispatchers.IO).onEach { er ->
            // Refresh the progress notification at most every 500 ms, and always near completion
            if (elapsedSinceUpdate > 500 || er>=99) {
                progressBuilder!!.setProgress(100, er, false)
                notification = progressBuilder!!.build()
                notificationHelper.notificationManager.notify(
                    notificationId,
                    notification
                )
                lastUpdateTime = System.currentTimeMillis()
                elapsedSinceUpdate = 0
            } else {
                // The gap is measured only when a refresh is skipped, so the check above uses the
                // gap as of the previous value; e.g. values 300 and 600 ms after a refresh set it
                // to 300 and then 600, and the next value refreshes.
                elapsedSinceUpdate = Date().time - lastUpdateTime
            }
            // Completion means exactly 100; 99 only forces a refresh. The latch is released after
            // the success alert is posted.
            if (er == 100) {

                showSuccessNotification()
                downloadLatch.countDown()
            }
        }.catch { error ->
            timber.log.Timber.e(error)
            // catch sits downstream of onEach, so errors from the download and from notification
            // updates both end here and release the latch, letting onRunJob return.
            showFailureNotification()
            downloadLatch.countDown()
        }.launchIn(appScope)
    }

    private fun showFailureNotification() {
        // The progress notification is cancelled first, so only the alert, on a separate channel,
        // remains.
        notificationHelper.notificationManager.cancel(notificationId)
        notificationHelper.showSimpleNotification(
            "File",
            "Download failed.", null, "com.selronia.android.employee.ALERTS_CHANNEL"
        )
    }

    private fun showSuccessNotification() {
        notificationHelper.notificationManager.cancel(notificationId)
        notificationHelper.showSimpleNotification(
            "File",
            "Download success.", null, "com.selronia.android.employee.ALERTS_CHANNEL"
        )
    }

    override fun onRunJob(params: Job.Params): Job.Result {
        val extras = params.extras
        downloadUrl = extras.getString("DOWNLOAD_URL", null)
        storagePath = extras.getString("STORAGE_PATH", null)
        // Without a URL or path the job posts the failure alert and ends as finished rather than
        // asking to reschedule.
        if (downloadUrl == null || storagePath == null) {
            showFailureNotification()
            return Job.Result.SUCCESS
        }

        progressBuilder =
            NotificationCompat.Builder(context, "com.selronia.android.employee.PROGRESS_CHANNEL")
        progressBuilder!!.setOngoing(true)
        progressBuilder!!.setContentTitle("File")
        progressBuilder!!.setContentText("Download in progress")
        progressBuilder!!.setSmallIcon(R.drawable.ic_notification_small)
        progressBuilder!!.setLargeIcon(
            BitmapFactory.decodeResource(
                context.resources,
                R.drawable.ic_notification_large
            )
        )
        progressBuilder!!.setProgress(100, 0, false)
        // Channels exist only from Android O; creating one whose id already exists does not add a
        // second channel, so repeat runs reuse it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name: CharSequence =
                context.resources.getString(R.string.progress_notif_channel)
            val importance = NotificationManager.IMPORTANCE_LOW
            val mChannel = NotificationChannel(
                "com.selronia.android.employee.PROGRESS_CHANNEL",
                name,
                importance
            )
            mChannel.description =
                context.resources.getString(R.string.progress_notif_channel_description)
            notificationHelper.notificationManager.createNotificationChannel(mChannel)
        }
    // Seconds since the epoch, taken modulo Int.MAX_VALUE so the Int cast cannot overflow; e.g.
    // 5,000,000,000 s becomes 705,032,706. Jobs started in the same second share an id.
    notificationId = (Date().time / 1000 % Int.MAX_VALUE).toInt()
        notification = progressBuilder!!.build()
        notificationHelper.notificationManager
            .notify(notificationId, notification)

        downloadFile()
        // Block until the download reports completion or failure
        try {
            // await holds the job thread while the flow runs in appScope; without it onRunJob
            // would return at once and the job would count as done mid-download.
            downloadLatch.await()
        } catch (e: InterruptedException) {
            e.printStackTrace()
            showFailureNotification()
            // After an interrupt the flow keeps running in appScope, since its launched Job is not
            // cancelled here.
            downloadLatch.countDown()
        }
        return Job.Result.SUCCESS
    }
}
