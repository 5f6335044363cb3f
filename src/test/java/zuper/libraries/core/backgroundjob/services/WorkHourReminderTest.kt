/*
 * Drives the work-hour reminder through real broadcasts to the app, whose database and preferences
 * the receivers use. Before each test, today's weekday is stored as a 09:00 to 17:00 working day
 * and an access token is set. fire sets the user's mode and inserts a local notification row keyed
 * by the notification id. It then broadcasts the reminder with that id and polls for up to 3
 * seconds for a matching notification. The tests check three cases: a check-out reminder is shown
 * while checked in and its row is removed, it is not shown once checked out, and a boot broadcast
 * after a second today row with start 08:30:00 writes a check-in row but no check-out row.
 */
package zuper.libraries.core.backgroundjob.services

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.selronia.android.employee.SelroNiaApp
import com.selronia.android.employee.backgroundjob.services.StartUpBootReceiver
import java.util.Calendar
import kotlin.concurrent.thread
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zuper.libraries.data_room.db.schedule.WorkHourEntity
import zuper.libraries.data_room.tracking.records.SessionInfo
import zuper.libraries.data_room.tracking.records.WorkHourEvent
import zuper.libraries.data_room.util.DateUtils2

/** The work-hour reminder broadcast, delivered to the manifest's receiver and injected by the app. */
@RunWith(RobolectricTestRunner::class)
class WorkHourReminderTest {
    private val app = RuntimeEnvironment.getApplication() as SelroNiaApp
    private val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    @Before
    fun storeTodayAsWorkingDayAndSignIn() {
        val today = DateUtils2.getDayName(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
        // The insert runs on a joined worker thread because Room rejects queries on the main
        // thread.
        thread { app.appDatabase.getWorkHourDao().insertAll(listOf(WorkHourEntity(0, today, "09:00", "17:00", true, false, 480))) }.join()
        app.preferencesHelper.setApiAccessToken("token")
    }

    private fun fire(code: Int, event: WorkHourEvent, mode: String) {
        app.preferencesHelper.setUserCurrentMode(mode)
        thread {
            // The row's priority is set to the same code sent as NOTIFICATION_ID, and the first
            // test later looks the row up by that priority.
            app.appDatabase.getLocalNotificationDao().insert(SessionInfo().apply {
                setPriority(code); setNote(event.toString()); setLabel("Work hours"); setTitle("Time to check out")
            })
        }.join()
        app.sendBroadcast(Intent(app, WorkHourReminder::class.java).putExtra("NOTIFICATION_ID", code))
        // Polls for up to 3 seconds, idling the main looper every 20 ms, and stops as soon as a
        // notification with that id is active. When no notification appears, the full 3 seconds
        // run.
        val until = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < until && notifications.activeNotifications.none { it.id == code }) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun checkOutReminderIsShownWhileCheckedInAndItsRowIsRemoved() {
        fire(7, WorkHourEvent.WORK_HOUR_CHECK_OUT, "CHECK_IN")

        // single fails if zero or several active notifications carry id 7.
        val shown = notifications.activeNotifications.single { it.id == 7 }.notification
        assertEquals("Work hours", shown.extras.getString("android.title"))
        // The pause gives the row removal time to finish after the notification appears, before
        // the database is read.
        Thread.sleep(200)
        var rows = emptyList<SessionInfo>()
        thread { rows = app.appDatabase.getLocalNotificationDao().getAll().blockingGet() }.join()
        assertTrue(rows.none { it.priority == 7 })
    }

    @Test
    fun checkOutReminderIsNotShownOnceCheckedOut() {
        fire(8, WorkHourEvent.WORK_HOUR_CHECK_OUT, "CHECK_OUT")

        assertTrue(notifications.activeNotifications.none { it.id == 8 })
    }

    @Test
    fun aShiftEndThatDoesNotParseGetsNoCheckOutReminder() {
        val today = DateUtils2.getDayName(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
        thread { app.appDatabase.getWorkHourDao().insertAll(listOf(WorkHourEntity(0, today, "08:30:00", "17:00", true, false, 510))) }.join()
        // The start-up receiver is broadcast instead of the reminder, so this checks which rows
        // the boot-time scheduling writes.
        app.sendBroadcast(Intent(app, StartUpBootReceiver::class.java))

        var rows = emptyList<SessionInfo>()
        val until = System.currentTimeMillis() + 3000
        // Polls for up to 3 seconds until a check-in row appears, idling the main looper and
        // rereading rows on a worker thread every 50 ms.
        while (System.currentTimeMillis() < until && rows.none { it.note == WorkHourEvent.WORK_HOUR_CHECK_IN.toString() }) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
            thread { rows = app.appDatabase.getLocalNotificationDao().getAll().blockingGet() }.join()
        }
        // The extra 300 ms wait and reread give any check-out row a chance to be written before
        // asserting there is none.
        Thread.sleep(300)
        thread { rows = app.appDatabase.getLocalNotificationDao().getAll().blockingGet() }.join()
        assertTrue(rows.any { it.note == WorkHourEvent.WORK_HOUR_CHECK_IN.toString() })
        assertTrue(rows.none { it.note == WorkHourEvent.WORK_HOUR_CHECK_OUT.toString() })
    }
}
