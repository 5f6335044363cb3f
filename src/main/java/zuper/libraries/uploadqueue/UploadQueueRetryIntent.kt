/*
 * Holds the notification tag, id and PendingIntent for an upload retry.
 */
package zuper.libraries.uploadqueue

import android.app.PendingIntent

data class UploadQueueRetryIntent(val tag: String, val notificationId: Int, val intent: PendingIntent)
