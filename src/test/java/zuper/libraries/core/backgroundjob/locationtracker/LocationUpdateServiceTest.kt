package zuper.libraries.core.backgroundjob.locationtracker

import com.evernote.android.job.JobManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The tracking service through the app's wiring: started, it runs in the foreground with its
 * ongoing notice and schedules the location sync at once.
 */
@RunWith(RobolectricTestRunner::class)
class LocationUpdateServiceTest {

    @Test
    fun startingRunsInTheForegroundAndSchedulesTheLocationSync() {
        val controller = Robolectric.buildService(LocationUpdateService::class.java).create().startCommand(0, 1)
        val service = controller.get()
        val notice = shadowOf(service).lastForegroundNotification
        assertTrue(notice.flags and android.app.Notification.FLAG_ONGOING_EVENT != 0)
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val manager = JobManager.instance()
        val tag = "LOCATION_SYNC"
        assertEquals(1, manager.getAllJobRequestsForTag(tag).size + manager.getAllJobsForTag(tag).size)
        controller.destroy()
    }
}
