/*
 * Checks the download job end to end against a local MockWebServer. setUp starts the server and
 * builds an in-memory Room database, from which it assembles the preferences, config manager and
 * app utilities that the notification helper needs. The test builds a request from the server URL
 * and a target path in the cache dir, then runs the job by reflection the way the scheduler would.
 * It then checks the job result, the path the server received, the bytes written to disk and the
 * notification texts posted.
 */
package zuper.libraries.core.backgroundjob

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.room.Room
import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobRequest
import com.google.gson.Gson
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.Buffer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zuper.libraries.core.notifications.WorkHourNotificationHelper
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.remote.Downloader
import zuper.libraries.data_room.db.AppDatabase

@RunWith(RobolectricTestRunner::class)
class DownloaderJobTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()
    private lateinit var database: AppDatabase
    private lateinit var notificationHelper: WorkHourNotificationHelper

    @Before
    fun setUp() {
        server.start()
        JobManager.create(context)
        // allowMainThreadQueries lets the helper's database reads run on the Robolectric test
        // thread, and tearDown closes this in-memory database.
        database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val preferences = AppPreferences(context)
        val appUtils = AppUtils(context, preferences, Gson(), ConfigManager(preferences, Gson(), database))
        notificationHelper = WorkHourNotificationHelper(context, database, appUtils)
    }

    @After
    fun tearDown() {
        database.close()
        server.shutdown()
    }

    /** Runs the job as JobManager would: with its context and its scheduled request. */
    private fun run(job: Job, request: JobRequest): Job.Result {
        // setContext, setRequest and runJob are reached by reflection with accessibility forced.
        // Context and request are set before runJob so the job runs with both, as the scheduler
        // would hand them over.
        Job::class.java.getDeclaredMethod("setContext", Context::class.java).apply { isAccessible = true }.invoke(job, context)
        Job::class.java.getDeclaredMethod("setRequest", JobRequest::class.java, Bundle::class.java)
            .apply { isAccessible = true }.invoke(job, request, Bundle())
        // Method.invoke is synchronous, so this returns the Job.Result only after runJob has
        // returned.
        return Job::class.java.getDeclaredMethod("runJob").apply { isAccessible = true }.invoke(job) as Job.Result
    }

    @Test
    fun downloadsFileToStoragePathAndReportsSuccess() {
        // 4096 bytes of a repeating pattern, so the byte-for-byte comparison below catches a
        // truncated or shifted write.
        val content = ByteArray(4096) { (it % 251).toByte() }
        server.enqueue(MockResponse().setBody(Buffer().write(content)))
        val target = File(context.cacheDir, "report.pdf")
        val request = DownloaderJob.buildRequest(server.url("/files/report.pdf").toString(), target.path, "REPORT")

        // An IO dispatcher scope is handed in. Because run returns only when runJob does, the file
        // and notification checks below rely on the job finishing its work before it returns.
        val result = run(DownloaderJob(notificationHelper, Downloader(), CoroutineScope(Dispatchers.IO)), request)

        assertEquals(Job.Result.SUCCESS, result)
        // takeRequest gives the first recorded request, showing the job asked for exactly the path
        // in the URL.
        assertEquals("/files/report.pdf", server.takeRequest().path)
        assertEquals(content.toList(), target.readBytes().toList())
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The shadow keeps every notification posted to the manager. The list must hold only the
        // success text, so any other notice left behind would fail the test.
        val texts = shadowOf(manager).allNotifications.map { shadowOf(it).contentText.toString() }
        assertEquals(listOf("Download success."), texts)
    }
}
