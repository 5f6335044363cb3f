package zuper.libraries.uploadqueue

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers

/**
 * One subclass per request tag. process returns a Deferred so that callers can await the outcome.
 */
abstract class UploadQueueProcessor {

    val scope = CoroutineScope(Dispatchers.Default)

    abstract fun onRequestAdded(request: UploadRequest)

    abstract suspend fun process(request: UploadRequest, results: List<UploadResult>): Deferred<UploadOutcome?>

    /**
     * Pairs the service's retry PendingIntent with the same notificationId and a fixed action
     * string.
     */
    fun createRetryNotification(context: Context, notificationId: Int): UploadQueueRetryIntent {
        val pendingIntent = UploadQueueForegroundService.createRetryIntent(context, notificationId)
        return UploadQueueRetryIntent(
            action = "UPLOAD_QUEUE_RETRY_NOTIFICATION",
            notificationId = notificationId,
            pendingIntent = pendingIntent
        )
    }
}
