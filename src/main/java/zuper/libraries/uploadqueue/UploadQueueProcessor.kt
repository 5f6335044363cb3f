/*
 * Base class for upload workers: subclasses supply the upload work as a Deferred status, given a
 * request and a list of prior results, plus a failure callback, and can launch work on scope,
 * which runs on the Default dispatcher.
 */
package zuper.libraries.uploadqueue

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers

abstract class UploadQueueProcessor {

    val scope = CoroutineScope(Dispatchers.Default)

    abstract fun onUploadFailed(request: UploadRequest)

    abstract suspend fun doWorkAsync(request: UploadRequest, results: List<UploadResult>): Deferred<UploadStatus>

    fun createRetryNotification(context: Context, notificationId: Int): UploadQueueRetryIntent {
        // The foreground service builds the PendingIntent for this notificationId, and the same id
        // is carried into the returned wrapper under a fixed tag.
        val pendingIntent = UploadQueueForegroundService.createRetryPendingIntent(context, notificationId)
        return UploadQueueRetryIntent(
            tag = "UPLOAD_QUEUE_RETRY_NOTIFICATION",
            notificationId = notificationId,
            intent = pendingIntent
        )
    }
}
