/*
 * Drains pending upload requests one at a time from the shared storage deque while a foreground
 * service runs. Each pass launches a coroutine in queueScope that wraps the tag's processor in an
 * UploadQueueWorker, waits for it, removes the head and peeks the next, and start() joins that
 * coroutine before looping. The started flag, shared with pause() and stop(), ends the loop, and
 * so does lost network.
 */
package zuper.libraries.uploadqueue

import android.content.Context
import android.os.Build
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.launch
import timber.log.Timber
import zuper.libraries.data.util.FileSizeConstants
import zuper.libraries.data_room.db.AppDatabase

internal class UploadRequestQueue(
    private val context: Context,
    private val queueStorage: UploadQueueStorage,
    private val taskCreator: UploadQueueProcessorFactory,
    private val appDatabase: AppDatabase,
    private val api: UploadApi,
    private val queueScope: CoroutineScope,
    private val eventEmitter: SendChannel<QueueEvent>
) {

    private var started = false

    private var activeUpload: UploadQueueWorker? = null

    /**
     * Holds the launched request's priority, which cancelRequest compares against; it is -1 before
     * any launch.
     */
    private var currentRequestId = -1

    private fun ensureForegroundService() {
        // Skips starting when an instance already exists, since this runs before every request.
        if (UploadQueueForegroundService.getInstance() == null) {
            Timber.d("Starting foreground service")

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(UploadQueueForegroundService.createServiceIntent(context))
            } else {
                context.startService(UploadQueueForegroundService.createServiceIntent(context))
            }
        }
    }

    fun cancelActive() {
        activeUpload?.cancel()
    }

    fun cancelRequest(requestId: Int) {
        if (currentRequestId == requestId) {
            activeUpload?.cancel()
        }
    }

    fun isStarted(): Boolean {
        return started
    }

    suspend fun start() {
        // Returns at once while a run is active, so a second call does not start another loop.
        if (started) return

        Timber.d("Started Upload Queue")
        started = true

        // Without network nothing is peeked; stop() clears the flag again so a later start() can
        // retry.
        if (!FileSizeConstants.isNetworkAvailable(context)) {
            stop()
            return
        }

        Timber.d("Network is available! Processing queue...")
        var request = queueStorage.pendingRequests.peekFirst()
        Timber.d("Queue Size: ${queueStorage.pendingRequests.size}")

        // iterate requests in queue and upload each task (waits for task to finish before continuing)
        while (request != null) {
            ensureForegroundService()
            Timber.d("Executing request: ${request!!.priority}")

            // Checked on each pass, so pause() or stop() ends the loop before the next request is
            // launched.
            if (started) {
                val job = queueScope.launch {
                    val processedRequest = request!!
                    currentRequestId = request!!.priority

                    // execute task for this request
                    val processor = taskCreator.createProcessor(request!!.tag)

                    // An unknown tag produces no worker, but the request is still removed below.
                    if (processor != null) {
                        Timber.d("Associated task available: ${request!!.priority}")

                        activeUpload =
                            UploadQueueWorker(
                                request!!,
                                appDatabase,
                                processor,
                                api,
                                eventEmitter
                            )
                        // Suspends until the task is complete
                        activeUpload?.executeAsync()?.join()

                        Timber.d("Updating Next Request")
                    }

                    // remove request from queue
                    // request was either processed or failed, so remove it
                    queueStorage.pendingRequests.pollFirst()

                    // If the network is gone, null ends the loop and the remaining requests stay
                    // stored.
                    request = if (FileSizeConstants.isNetworkAvailable(context)) {
                        Timber.d("Network is available! Proceeding next request.")
                        queueStorage.pendingRequests.peek()
                    } else {
                        null
                    }

                    Timber.d("Removing task: ${processedRequest.priority}")
                }

                // Joining keeps uploads sequential, because the loop reads request only after the
                // coroutine has reassigned it.
                job.join()
            } else {
                request = null
            }
        }

        Timber.d("Processed all pending requests!")
        stop()
    }

    @Synchronized
    fun pause() {
        started = false
        // The cancelled request is still polled, then the loop exits; unlike stop(), this leaves
        // the service running.
        activeUpload?.cancel()
    }

    @Synchronized
    fun stop() {
        Timber.d("Stopping Upload Queue")
        started = false
        context.stopService(UploadQueueForegroundService.createServiceIntent(context))
    }
}
