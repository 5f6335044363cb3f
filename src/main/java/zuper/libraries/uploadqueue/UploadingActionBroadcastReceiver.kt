/*
 * Handles the Retry and Cancel notification actions built by UploadQueueForegroundService and
 * forwards them to the injected UploadQueue. Both actions read the request number from the
 * RETRY_REQUEST extra, with -1 meaning it is missing.
 */
package zuper.libraries.uploadqueue

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dagger.android.AndroidInjection
import javax.inject.Inject
import timber.log.Timber

class UploadingActionBroadcastReceiver : BroadcastReceiver() {

    @Inject
    lateinit var uploadQueue: UploadQueue

    override fun onReceive(context: Context?, intent: Intent?) {
        // Must run first, because uploadQueue is unset until injection.
        AndroidInjection.inject(this, context)
        Timber.d("Uploading Action Called!!")
        when(intent?.action) {
            "RETRY_REQUEST" -> {
                Timber.d("User Action - Retry request")
                val request = intent.getIntExtra("RETRY_REQUEST", -1)
                if (request != -1) {
                    uploadQueue.retry(request)
                }
            }
            "CANCEL_CURRENT_REQUEST" -> {
                Timber.d("User Action - Cancelling current request")
                val request = intent.getIntExtra("RETRY_REQUEST", -1)
                if (request != -1) {
                    uploadQueue.cancelRequest(request)
                } else {
                    // With no request number, cancel pauses the whole queue instead.
                    uploadQueue.pauseQueue()
                }
            }
        }
    }
}
