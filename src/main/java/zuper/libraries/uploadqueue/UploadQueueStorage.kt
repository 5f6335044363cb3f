/*
 * Keeps pending uploads in an in-memory deque that mirrors the Room request and file tables, plus
 * a SharedPreferences counter that issues request ids. init must run first: it opens the prefs,
 * seeds the counter, resets every stored status to QUEUED and reloads the deque from the database.
 * insertRequest writes the request row, its file rows and the deque, while deleteTask changes only
 * the database.
 */
package zuper.libraries.uploadqueue

import android.content.Context
import android.content.SharedPreferences
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import zuper.libraries.data_room.db.AppDatabase
import zuper.libraries.data_room.db.fileupload.FileUploadEntity
import zuper.libraries.data_room.db.fileupload.UploadStatus
import zuper.libraries.data_room.db.upload.UploadRequestEntity
import zuper.libraries.data_room.util.AppDateTimeUtils

class UploadQueueStorage(private val context: Context, private val appDatabase: AppDatabase) {

    /**
     * prefs and queueCounter are lateinit, so calling nextTaskId before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var prefs : SharedPreferences

    private val queue = ArrayDeque<UploadRequest>()

    private lateinit var queueCounter: AtomicInteger

    /**
     * Returns the live deque itself, so callers see later additions and removals.
     */
    val pendingRequests
        get() = queue

    suspend fun addTask(requestId: Int) = withContext(Dispatchers.IO) {
        // The !! throws NullPointerException when no request row has this id.
        val request = appDatabase.uploadRequestDao.getRequestWithAttachments(requestId)!!.toUploadRequest()
        insertRequest(request)
    }

    /**
     * priority becomes the requestId of the request row and the uploadRequestId of each file row,
     * which links them; e.g. priority 7 gives request row 7 and file rows pointing at 7. title is
     * stored as refId, and subtitle and message are stored as the progress and failure
     * notification titles.
     */
    fun insertRequest(uploadRequest: UploadRequest) {
        timber.log.Timber.d("Adding entry: ${uploadRequest.priority}")
        appDatabase.uploadRequestDao.insert(
            UploadRequestEntity(
                requestId = uploadRequest.priority,
                tag = uploadRequest.tag,
                module= uploadRequest.module.moduleName,
                refId = uploadRequest.title,
                extras = uploadRequest.extras,
                progressNotificationTitle = uploadRequest.subtitle,
                failureNotificationTitle = uploadRequest.message,
                status = UploadStatus.QUEUED,
                createdAt = AppDateTimeUtils.getCurrentUtcTimeInMs()
            )
        )

        // Each file gets its own row, starting QUEUED and stamped with the current UTC time.
        appDatabase.fileUploadDao.insertAll(uploadRequest.requests.map {
            FileUploadEntity(
                uploadRequestId = uploadRequest.priority,
                fileName = it.fileName,
                filePath = it.filePath,
                mimeType = it.mimeType,
                attachmentType = it.attachmentType,
                uploadAttachmentType = it.uploadAttachmentType,
                status = UploadStatus.QUEUED,
                deleteFileOnSuccess = it.deleteFileOnSuccess,
                createdAt = AppDateTimeUtils.getCurrentUtcTimeInMs()
            )
        })

        // The deque is only updated after both database writes return, so an exception from either
        // insert leaves it unchanged.
        queue.add(uploadRequest)
    }

    suspend fun deleteAllTasks() = withContext(Dispatchers.IO) {
        queue.clear()
        appDatabase.uploadRequestDao.deleteAll()
    }

    /**
     * Only the database row is removed; the in-memory deque keeps the request until the next init
     * rebuilds it.
     */
    suspend fun deleteTask(requestId: Int) = withContext(Dispatchers.IO) {
        appDatabase.uploadRequestDao.deleteById(requestId)
    }

    suspend fun init() = withContext(Dispatchers.IO) {
        timber.log.Timber.d("UploadQueueStorage init - Checking for orphan files")
        prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // The counter resumes from the last stored id, or from 1 when none was saved, so the first
        // id handed out on a fresh install is 2.
        queueCounter = AtomicInteger(readTopId())
        queue.clear()

        // Every file and request is set back to QUEUED whatever status it was left in, so the
        // reload below treats all of them as pending.
        appDatabase.fileUploadDao.updateStatus(UploadStatus.QUEUED)
        appDatabase.uploadRequestDao.updateAllStatus(UploadStatus.QUEUED)

        queue.addAll(appDatabase.uploadRequestDao.getAllWithFiles().map { it.toUploadRequest() })

        timber.log.Timber.d("UploadQueueStorage - Storage initialisation successful")
    }

    /**
     * The increment and the save run under the instance lock, so TOP_ID follows each issued id;
     * e.g. a stored 5 yields 6, which is written with apply before 6 is returned.
     */
    fun nextTaskId(): Int = synchronized(this) {
        val id = queueCounter.incrementAndGet()
        prefs.edit().putInt(TOP_ID, id).apply()
        id
    }

    private fun readTopId(): Int = prefs.getInt(TOP_ID, 1)

    companion object {
        private const val PREFS_NAME = "UPLOAD_QUEUE_PREFS"
        private const val TOP_ID = "TOP_ID"
    }
}
