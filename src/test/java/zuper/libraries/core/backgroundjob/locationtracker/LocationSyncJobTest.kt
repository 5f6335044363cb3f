/*
 * Checks the location sync job made by the app's job creator against a StubServer whose address is
 * passed through a system property. Before each test, a session is signed in and the tracking
 * service is started. Its tracker's private location callback is then pulled out by reflection and
 * fed one fix, and the test waits until one row is stored. runSync builds the job, injects context
 * and request by reflection and runs it on another thread. storedRows reads the row count off the
 * main thread. One test checks that the upload clears sent rows, keeps a fix that arrives
 * mid-upload and records a sync time. The other checks that a recent sync time leaves the stored
 * row alone.
 */
package zuper.libraries.core.backgroundjob.locationtracker

import android.content.Context
import android.location.Location
import android.os.Bundle
import android.os.Looper
import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.selronia.android.employee.SelroNiaApp
import kotlin.concurrent.thread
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
import stubserver.StubServer
import stubserver.TestSession

/** A fix handed to the tracking service, sent to the stand-in server by the location sync job from the app's job creator. */
@RunWith(RobolectricTestRunner::class)
class LocationSyncJobTest {
    private lateinit var server: StubServer
    private lateinit var app: SelroNiaApp
    private lateinit var callback: LocationCallback

    @Before
    fun signIn() {
        server = StubServer.startOnFreePort()
        // Set before signing in so the app sends its requests to the local stub server. tearDown
        // clears it so later tests see the default.
        System.setProperty("selronia.server", server.baseUrl())
        app = RuntimeEnvironment.getApplication() as SelroNiaApp
        TestSession.signIn(server, withConfig = false)
        // The running tracking service gets a fix through its tracker's callback, as the device's fused provider hands it on.
        val service = Robolectric.buildService(LocationUpdateService::class.java).create().startCommand(0, 1).get()
        // Idling runs work the service posted on start before the reflection below reads the
        // tracker and its callback.
        shadowOf(Looper.getMainLooper()).idle()
        val tracker = LocationUpdateService::class.java.getDeclaredField("locationTracker").apply { isAccessible = true }.get(service)
        callback = LocationTracker::class.java.getDeclaredField("locationCallback").apply { isAccessible = true }.get(tracker) as LocationCallback
        callback.onLocationResult(LocationResult.create(listOf(Location("fused").apply { latitude = 12.97; longitude = 77.59 })))
        // idleUntil waits for the fix to be written, so each test starts from exactly one stored
        // row.
        assertTrue(TestSession.idleUntil { storedRows() == 1 })
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("selronia.server")
    }

    private fun runSync(): Any? {
        // The !! assumes the creator knows the LOCATION_SYNC tag. A null result fails here.
        val job = app.backgroundJobCreator.create("LOCATION_SYNC")!!
        Job::class.java.getDeclaredMethod("setContext", Context::class.java).apply { isAccessible = true }.invoke(job, app as Context)
        Job::class.java.getDeclaredMethod("setRequest", JobRequest::class.java, Bundle::class.java)
            .apply { isAccessible = true }.invoke(job, LocationSyncJob.buildJobRequest(), Bundle())
        var result: Any? = null
        // runJob runs on a joined thread, as does the read in storedRows, because Room rejects
        // queries on the main thread, which is the Robolectric test thread.
        thread { result = Job::class.java.getDeclaredMethod("runJob").apply { isAccessible = true }.invoke(job) }.join()
        return result
    }

    private fun storedRows(): Int {
        var rows = 0
        thread { rows = app.appDatabase.workHourLocationDao.getAll().size }.join()
        return rows
    }

    @Test
    fun storedLocationsAreSentThenCleared() {
        // A last sync time of -1 puts the previous sync far in the past, so the recent-sync skip
        // tested below does not apply.
        app.preferencesHelper.setLastLocationSyncTime(-1L)
        // A fix that comes while the upload is under way is kept for the next sync.
        server.onRequest["api/location"] = Runnable {
            callback.onLocationResult(LocationResult.create(listOf(Location("fused").apply { latitude = 13.01; longitude = 77.6 })))
            for (i in 0 until 100) if (storedRows() < 2) Thread.sleep(20)
        }

        assertEquals(Job.Result.SUCCESS, runSync())
        var kept = listOf<String?>()
        thread { kept = app.appDatabase.workHourLocationDao.getAll().map { it.latitude } }.join()
        // Only the mid-upload fix remains: the sent 12.97 row is cleared. Latitudes are read back
        // as strings.
        assertEquals(listOf("13.01"), kept)
        assertTrue(app.preferencesHelper.getLastLocationSyncTime() > 0)
    }

    @Test
    fun aSyncWithinTheLastMinuteSkipsThisRun() {
        // Ten seconds ago lies within the last minute, so the job still returns SUCCESS and the
        // one stored row stays.
        app.preferencesHelper.setLastLocationSyncTime(System.currentTimeMillis() - 10_000)

        assertEquals(Job.Result.SUCCESS, runSync())
        assertEquals(1, storedRows())
    }
}
