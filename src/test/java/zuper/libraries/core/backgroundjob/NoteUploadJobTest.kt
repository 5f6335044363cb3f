/*
 * Runs the note upload job against a MockWebServer behind one Retrofit instance, built with Gson
 * conversion and RxJava2 call adapters and shared by the job, customer and misc repositories the
 * job receives. The test writes a small photo file and passes the note fields in the request
 * extras. It queues two server answers: first the attachment upload reply carrying the stored file
 * path, then an empty success for the note. After the job runs, it checks that the second request
 * went to the job's note path with the uploaded path and note text in its body, and that exactly
 * one completion notification was posted.
 */
package zuper.libraries.core.backgroundjob

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.room.Room
import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobRequest
import com.evernote.android.job.util.support.PersistableBundleCompat
import com.google.gson.Gson
import java.io.File
import kotlin.concurrent.thread
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import zuper.libraries.core.notifications.WorkHourNotificationHelper
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.customers.CustomerDataSource
import zuper.libraries.data.job.JobRepository
import zuper.libraries.data.misc.MiscRepository
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data_room.db.AppDatabase

@RunWith(RobolectricTestRunner::class)
class NoteUploadJobTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private lateinit var database: AppDatabase
    private lateinit var job: NoteUploadJob

    @Before
    fun setUp() {
        server.start()
        JobManager.create(context)
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val preferences = AppPreferences(context)
        val helper = WorkHourNotificationHelper(context, database,
            AppUtils(context, preferences, Gson(), ConfigManager(preferences, Gson(), database)))
        // baseUrl points every repository at the local server, so the two queued responses answer
        // the job's calls in the order they are made.
        val retrofit = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        job = NoteUploadJob(helper, JobRepository(retrofit), CustomerDataSource(retrofit), MiscRepository(retrofit, context))
    }

    @After
    fun tearDown() {
        database.close()
        server.shutdown()
    }

    /**
     * Runs the job as JobManager would, on a worker thread; the note request answers on the main
     * thread, so the main looper is run until the job returns.
     */
    private fun run(request: JobRequest): Job.Result {
        // Context and request are injected by reflection before runJob, as the scheduler would
        // supply them.
        Job::class.java.getDeclaredMethod("setContext", Context::class.java).apply { isAccessible = true }.invoke(job, context)
        Job::class.java.getDeclaredMethod("setRequest", JobRequest::class.java, Bundle::class.java)
            .apply { isAccessible = true }.invoke(job, request, Bundle())
        var result: Job.Result? = null
        // runJob runs on its own thread so the test thread stays free to drive the main looper.
        // result is written from that thread and read only after the worker has ended.
        val worker = thread { result = Job::class.java.getDeclaredMethod("runJob").apply { isAccessible = true }.invoke(job) as Job.Result }
        // Each pass runs pending main-thread work, then waits up to 10 ms for the worker. Without
        // the idling, the loop would never see the worker end.
        while (worker.isAlive) {
            ShadowLooper.idleMainLooper()
            worker.join(10)
        }
        // The !! holds only if runJob returned. An exception on the worker leaves result null and
        // fails here.
        return result!!
    }

    @Test
    fun uploadsAttachmentThenCreatesJobNote() {
        // 1024 bytes written to the cache dir give the job a real file to upload from
        // ATTACHMENT_PATH.
        val photo = File(context.cacheDir, "site.jpg").apply { writeBytes(ByteArray(1024) { it.toByte() }) }
        // The first queued answer replies to the attachment upload. Its attachment_path is the
        // value the note must carry.
        server.enqueue(MockResponse().setBody(
            """{"type":"success","data":{"attachment_uid":"a9","attachment_path":"https://files/site.jpg","attachment_size":1.0}}"""))
        // The second answer acknowledges the note creation with an empty data object.
        server.enqueue(MockResponse().setBody("""{"type":"success","data":{}}"""))
        // The note request path must contain the UUID value, as the assertion on the note request
        // checks.
        val extras = PersistableBundleCompat().apply {
            putString("UUID", "job-42")
            putString("NOTE_CONTENT", "Replaced the filter")
            putString("ATTACHMENT_TYPE", "IMAGE")
            putString("ATTACHMENT_PATH", photo.path)
            putString("NOTE_TYPE", "JOB_NOTE")
        }

        // run calls runJob directly, so the 10 ms exact time is never waited on.
        val result = run(JobRequest.Builder("NOTE_UPLOAD").setExact(10L).setExtras(extras).build())

        assertEquals(Job.Result.SUCCESS, result)
        // The first recorded request is the attachment upload and is discarded. Requests are
        // recorded in the order the queued responses answer them.
        server.takeRequest()
        val note = server.takeRequest()
        assertTrue(note.path!!.contains("job-42"))
        // The note fields sit inside a "note" object. attachment must equal the path from the
        // first response, which shows the upload result fed into the note.
        val body = org.json.JSONObject(note.body.readUtf8()).getJSONObject("note")
        assertEquals("https://files/site.jpg", body.getString("attachment"))
        assertEquals("Replaced the filter", body.getString("note"))
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertEquals(listOf("Upload complete."), shadowOf(manager).allNotifications.map { shadowOf(it).contentText.toString() })
    }
}
