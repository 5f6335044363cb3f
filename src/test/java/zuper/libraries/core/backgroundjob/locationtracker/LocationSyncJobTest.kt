package zuper.libraries.core.backgroundjob.locationtracker

import android.content.Context
import android.os.Bundle
import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import com.selronia.android.employee.SelroNiaApp
import kotlin.concurrent.thread
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.StubServer
import zuper.libraries.data_room.attachment.TrackingRecord

/** The location sync job from the app's job creator, sending stored locations to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LocationSyncJobTest {
    private lateinit var server: StubServer
    private lateinit var app: SelroNiaApp

    @Before
    fun signIn() {
        server = StubServer.startOnFreePort()
        System.setProperty("selronia.server", server.baseUrl())
        val login = JSONObject().put("company_login_name", "northwind")
            .put("email", "sam.rivera@northwind.example").put("password", "field-pass-1")
        val reply = OkHttpClient().newCall(Request.Builder().url(server.baseUrl().trimEnd('/') + "/api/user/login")
            .post(login.toString().toRequestBody("application/json".toMediaType())).build()).execute()
        app = RuntimeEnvironment.getApplication() as SelroNiaApp
        app.preferencesHelper.setApiAccessToken(JSONObject(reply.body!!.string()).getString("auth_token"))
        thread {
            app.appDatabase.userDao.insert(TrackingRecord().apply { setLatitude("12.97"); setLongitude("77.59"); setTrackTime("2026-12-16 08:00:00") })
        }.join()
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("selronia.server")
    }

    private fun runSync(): Any? {
        val job = app.backgroundJobCreator.create("LOCATION_SYNC")!!
        Job::class.java.getDeclaredMethod("setContext", Context::class.java).apply { isAccessible = true }.invoke(job, app as Context)
        Job::class.java.getDeclaredMethod("setRequest", JobRequest::class.java, Bundle::class.java)
            .apply { isAccessible = true }.invoke(job, LocationSyncJob.buildJobRequest(), Bundle())
        var result: Any? = null
        thread { result = Job::class.java.getDeclaredMethod("runJob").apply { isAccessible = true }.invoke(job) }.join()
        return result
    }

    private fun storedRows(): Int {
        var rows = 0
        thread { rows = app.appDatabase.userDao.getAll().size }.join()
        return rows
    }

    @Test
    fun storedLocationsAreSentThenCleared() {
        app.preferencesHelper.setLastLocationSyncTime(-1L)

        assertEquals(Job.Result.SUCCESS, runSync())
        assertEquals(0, storedRows())
        assertTrue(app.preferencesHelper.getLastLocationSyncTime() > 0)
    }

    @Test
    fun aSyncWithinTheLastMinuteSkipsThisRun() {
        app.preferencesHelper.setLastLocationSyncTime(System.currentTimeMillis() - 10_000)

        assertEquals(Job.Result.SUCCESS, runSync())
        assertEquals(1, storedRows())
    }
}
