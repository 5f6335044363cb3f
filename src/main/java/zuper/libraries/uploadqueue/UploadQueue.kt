/*
 * Builds and holds one process-wide upload queue, which create() stores and getInstanceOrThrow()
 * returns. The constructor builds the storage and an UploadRequestQueue that share one IO
 * coroutine scope and one event channel. It then initialises storage and starts the queue in the
 * background. Most public calls launch a storage change on that scope and start the queue if it is
 * not running, so they return before the work is done. Subscribers read queue events from a
 * conflated broadcast channel.
 */
package zuper.libraries.uploadqueue

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.widget.Toast
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import zuper.libraries.data.util.FileSizeConstants
import zuper.libraries.data_room.db.AppDatabase
import zuper.libraries.data_room.db.upload.UploadRequestWithAttachments
import zuper.libraries.utils.MessageDisplayer

@SuppressLint("StaticFieldLeak")
class UploadQueue(private val context: Context,
                  private val appDatabase: AppDatabase,
                  private val taskCreator: UploadQueueProcessorFactory,
                  private val retrofit: Retrofit) {
    /**
     * SupervisorJob keeps one failed launch from cancelling the other jobs in this scope.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val uploadApi = retrofit.create(UploadApi::class.java)
    /**
     * Lazy, so the system service is looked up only the first time a notification is cancelled.
     */
    private val notificationManager by lazy { context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager }
    /**
     * Conflated: a new subscriber gets only the latest event, and a slow subscriber skips the
     * events in between.
     */
    private val eventChannel: BroadcastChannel<QueueEvent> = ConflatedBroadcastChannel()
    private lateinit var uploadRequestQueue: UploadRequestQueue
    lateinit var storage: UploadQueueStorage
    /**
     * Becomes true only after the init coroutine has finished both storage.init() and the queue
     * start.
     */
    private val initialized = AtomicBoolean(false)

    init {
        // Runs after the property initialisers above, so the scope, uploadApi and eventChannel
        // already exist when initialize uses them.
        initialize(appDatabase)
    }

    companion object {
        @Volatile
        private lateinit var queueInstance: UploadQueue

        fun create(context: Context,
                   appDatabase: AppDatabase,
                   taskCreator: UploadQueueProcessorFactory,
                   retrofit: Retrofit
        ): UploadQueue {
            // Each call builds a new UploadQueue and replaces the stored one rather than reusing
            // an existing instance.
            synchronized(this) {
                queueInstance = UploadQueue(context, appDatabase, taskCreator, retrofit)
                return queueInstance
            }
        }

        fun getInstanceOrThrow(): UploadQueue {
            synchronized(this) {
                if (!::queueInstance.isInitialized)
                    throw IllegalStateException("You must initialize the queue with create()")
                return queueInstance
            }
        }
    }

    private fun cancelNotification(tag: String, id: Int) {
        timber.log.Timber.d("Cancelling notification tag: $tag id: $id ")
        // The tag argument is only logged; the cancel call uses the fixed retry tag with the given
        // id.
        notificationManager.cancel("UPLOAD_QUEUE_RETRY_NOTIFICATION", id)
    }

    private fun initialize(appDatabase: AppDatabase) {
        storage = UploadQueueStorage(context, appDatabase)
        uploadRequestQueue = UploadRequestQueue(context, storage, taskCreator, appDatabase, uploadApi,
            coroutineScope, eventChannel)

        // The constructor returns before this finishes, so storage may not be ready yet when the
        // caller's first calls arrive.
        coroutineScope.launch {
            storage.init()

            if (!uploadRequestQueue.isStarted())
                uploadRequestQueue.start()

            initialized.set(true)
        }
    }

    fun addToQueue(uploadRequest: UploadRequest) {
        timber.log.Timber.d("Adding to queue: ${uploadRequest.priority}")
        // Insert and start run in the same coroutine, so the insert finishes before the start
        // check.
        coroutineScope.launch {
            storage.insertRequest(uploadRequest)

            if (!uploadRequestQueue.isStarted())
                uploadRequestQueue.start()
        }
    }

    fun cancelRequest(uploadRequestId: Int) {
        // Runs directly on the caller's thread, without going through the coroutine scope.
        uploadRequestQueue.cancelRequest(uploadRequestId)
    }

    fun pauseQueue() {
        uploadRequestQueue.cancelActive()
    }

    fun deleteAllRequests() {
        // The pause runs synchronously, before the deletion is launched.
        uploadRequestQueue.pause()

        coroutineScope.launch {
            storage.deleteAllTasks()
        }
    }

    /**
     * Pending requests are matched by priority against the id. Returns true once removal is
     * launched, not when it finishes.
     */
    fun deleteRequest(uploadRequestId: Int): Boolean {
        // Example: if a pending request has priority 5, deleteRequest(5) returns false and deletes
        // nothing, while deleteRequest(7) with no match launches the deletion and returns true.
        val pendingId = storage.pendingRequests.firstOrNull {
            it.priority == uploadRequestId
        }

        if (pendingId == null) {
            coroutineScope.launch {
                storage.deleteTask(uploadRequestId)
            }

            return true
        }

        return false
    }

    fun forceStartQueue() {
        // Returns without doing anything until the init coroutine has finished, and also when
        // nothing is pending.
        if (!initialized.get()) return

        if (storage.pendingRequests.isNotEmpty()) {
            coroutineScope.launch {
                if (!uploadRequestQueue.isStarted())
                    uploadRequestQueue.start()
            }
        }
    }

    suspend fun getRequestWithAttachments(uploadRequestId: Int): UploadRequestWithAttachments =
        withContext(Dispatchers.IO) {
            // The !! throws NullPointerException when no row has that id.
            appDatabase.uploadRequestDao.getRequestWithAttachments(uploadRequestId)!!
        }


    suspend fun getUnsuccessfulRequests(entityId: String,
                System: String): Flow<List<UploadRequestWithAttachments>> =
        withContext(Dispatchers.IO) {
            appDatabase.uploadRequestDao.getUnsuccessfulRequests(entityId, System)
        }


    fun retry(uploadRequestId: Int): Boolean {
        // Returns true only when the network is up and no pending request has this priority. With
        // the network down, it shows a message and returns false.
        if (FileSizeConstants.isNetworkAvailable(context)) {
            val pendingId = storage.pendingRequests.firstOrNull {
                it.priority == uploadRequestId
            }

            // This happens before the pending check, so the notification is removed even when the
            // method returns false.
            cancelNotification("UPLOAD_QUEUE_RETRY_NOTIFICATION", uploadRequestId)

            if (pendingId == null) {
                timber.log.Timber.d("Retry: No existing request found!")

                coroutineScope.launch {
                    storage.addTask(uploadRequestId)

                    if (!uploadRequestQueue.isStarted())
                        uploadRequestQueue.start()
                }

                return true
            }
        } else {
            MessageDisplayer.showInfoMessage(context, context.resources.
            getString(UploadQueueStringIds.uploadFileSizeGreaterErrorText), Toast.LENGTH_SHORT)
        }

        return false
    }

    fun getEvents(): ReceiveChannel<QueueEvent> {
        // Each call opens a new subscription, which the caller should cancel when done.
        return eventChannel.openSubscription()
    }
}
