/*
 * Runs UploadQueueWorker on one stored upload request, against a MockWebServer and an in-memory
 * database. It checks the request sent, the status stored, and what reaches the processor and the
 * event channel. queueNote writes a 2048-byte file into the cache directory and stores a request
 * for it through UploadQueueStorage; the request's priority then serves as its database key.
 * runWorker runs the worker to completion. Later tests also requeue a failed request and read the
 * foreground service's progress notification.
 */
package zuper.libraries.uploadqueue

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import androidx.room.Room
import java.io.File
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import zuper.libraries.data.config.ModuleName
import zuper.libraries.data_room.attachment.AttachmentType
import zuper.libraries.data_room.attachment.upload.UploadAttachmentType
import zuper.libraries.data_room.db.AppDatabase
import zuper.libraries.data_room.db.fileupload.UploadStatus as StoredStatus

@RunWith(RobolectricTestRunner::class)
class UploadQueueWorkerTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private lateinit var database: AppDatabase
    private lateinit var storage: UploadQueueStorage
    private lateinit var api: UploadApi

    /**
     * Set only in the processor's doWorkAsync, so it stays null when the upload fails before that
     * step.
     */
    private var processorResults: List<UploadResult>? = null

    /**
     * Records the failed request and the upload results instead of doing further work, and always
     * reports SUCCESS.
     */
    private val processor = object : UploadQueueProcessor() {
        var failed: UploadRequest? = null

        override fun onUploadFailed(request: UploadRequest) {
            failed = request
        }

        override suspend fun doWorkAsync(request: UploadRequest, results: List<UploadResult>): Deferred<UploadStatus> =
            scope.async {
                this@UploadQueueWorkerTest.processorResults = results
                UploadStatus.SUCCESS
            }
    }

    @Before
    fun setUp() {
        server.start()
        // In-memory, so nothing carries over between tests.
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        storage = UploadQueueStorage(context, database)
        // init is a suspend function, and it is run to completion before any request is inserted.
        runBlocking { storage.init() }
        // Built on the server's URL, so the worker's upload goes to the mock server.
        api = Retrofit.Builder().baseUrl(server.url("/")).addConverterFactory(GsonConverterFactory.create())
            .build().create(UploadApi::class.java)
    }

    @After
    fun tearDown() {
        database.close()
        server.shutdown()
    }

    private fun queueNote(): UploadRequest {
        // Each call writes the same file name, so a second queueNote overwrites the file and both
        // requests point at it.
        val file = File(context.cacheDir, "note.jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        // nextTaskId gives the priority, which the tests then use as the request's id in the
        // database.
        val request = UploadRequest.Builder("NEW_JOB_NOTE_UPLOAD_TASK", ModuleName.JOBS)
            .setPriority(storage.nextTaskId())
            .setTitle("job-1")
            .addRequests(listOf(UploadFileRequest(file.name, file.path, AttachmentType.Image,
                UploadAttachmentType.JobNote, "image/jpeg", false)))
            .build()
        storage.insertRequest(request)
        return request
    }

    /**
     * join waits for the job from executeAsync to finish, so the checks that follow see the final
     * stored state.
     */
    private fun runWorker(request: UploadRequest, events: Channel<QueueEvent>) = runBlocking {
        UploadQueueWorker(request, database, processor, api, events).executeAsync().join()
    }

    @Test
    fun uploadsQueuedFileAndMarksRequestDone() {
        val request = queueNote()
        server.enqueue(MockResponse().setBody(
            """{"type":"success","data":{"attachment_uid":"a1","attachment_path":"https://files/a1.jpg","attachment_size":2.0}}"""))
        // Unlimited capacity means the worker's sends never suspend, and the test can read events
        // afterwards with tryReceive.
        val events = Channel<QueueEvent>(Channel.UNLIMITED)

        runWorker(request, events)

        val sent = server.takeRequest()
        assertEquals("/api/misc/upload", sent.path)
        assertTrue(sent.body.readUtf8().contains("JOB_NOTE"))
        assertEquals("https://files/a1.jpg", processorResults!!.single().attachmentPath)
        assertEquals(StoredStatus.SUCCESS, database.uploadRequestDao.getRequest(request.priority)!!.status)
        // tryReceive takes the first queued event without waiting; that event is expected to be
        // Enqueued.
        assertTrue(events.tryReceive().getOrNull() is QueueEvent.Enqueued)
    }

    @Test
    fun keepsRequestForRetryWhenServerFails() {
        val request = queueNote()
        // A 500 with no body is the only reply queued.
        server.enqueue(MockResponse().setResponseCode(500))

        runWorker(request, Channel(Channel.UNLIMITED))

        assertEquals(StoredStatus.FAILED, database.uploadRequestDao.getRequest(request.priority)!!.status)
        // onUploadFailed received the same request, and doWorkAsync never ran.
        assertEquals(request.priority, processor.failed!!.priority)
        assertEquals(null, processorResults)
        // A retry (UploadQueue.retry) queues the stored request again, with its file.
        runBlocking { storage.addTask(request.priority) }
        // The request is rebuilt from the database and added to pendingRequests with its file
        // list.
        assertEquals(listOf("note.jpg"), storage.pendingRequests.last().requests.map { it.fileName })
        assertEquals(StoredStatus.QUEUED, database.uploadRequestDao.getRequest(request.priority)!!.status)
    }

    /** Uploads each request with the progress service running, and returns its last notification. */
    private fun uploadWithProgress(vararg requests: UploadRequest): Notification {
        // Created before the uploads so its notification is up while the worker reports progress,
        // and destroyed in finally even if an upload throws.
        val service = Robolectric.buildService(UploadQueueForegroundService::class.java).create()
        try {
            for (request in requests) {
                server.enqueue(MockResponse().setBody(
                    """{"type":"success","data":{"attachment_uid":"a1","attachment_path":"https://files/a1.jpg","attachment_size":2.0}}"""))
                runWorker(request, Channel(Channel.UNLIMITED))
            }
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The progress notification is read back under id 912.
            return shadowOf(manager).getNotification(912)
        } finally {
            service.destroy()
        }
    }

    @Test
    fun progressReachesFullWhenTheFileIsUploaded() {
        val shown = uploadWithProgress(queueNote())

        // EXTRA_PROGRESS holds 100 once the only file is uploaded.
        assertEquals(100, shown.extras.getInt(Notification.EXTRA_PROGRESS))
    }

    @Test
    fun cancelActionTargetsTheRequestInProgress() {
        val first = queueNote()
        val second = queueNote()

        // Both requests run under one service, and the notification left afterwards belongs to the
        // second, so its single action points at the second request.
        val cancel = uploadWithProgress(first, second).actions.single()

        // The cancel PendingIntent carries the request's priority under RETRY_REQUEST; -1 would
        // mean the extra is absent.
        assertEquals(second.priority, shadowOf(cancel.actionIntent).savedIntent.getIntExtra("RETRY_REQUEST", -1))
    }
}
