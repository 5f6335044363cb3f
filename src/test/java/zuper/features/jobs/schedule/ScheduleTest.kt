/*
 * Drives the job schedule screen under Robolectric against a local StubServer. Each test signs in,
 * reaches ScheduleActivity through a job detail screen's schedule menu item, and checks the rows
 * its RecyclerView binds. The server address reaches the app through the selronia.server system
 * property, and RxJava's io scheduler is swapped for the trampoline; tearDown undoes both. Data is
 * changed on the server by HTTP PUT, and idleUntil pumps the main looper until the list reflects
 * the change. Route rows are checked by drawing each TimelineView onto a recording Canvas.
 */
package zuper.features.jobs.schedule

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.github.vipulasri.timelineview.TimelineView
import com.google.gson.Gson
import com.haibin.calendarview.CalendarView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.TestSession
import zuper.libraries.core.ui.common.themeColor
import zuper.libraries.data.activity.Job
import zuper.libraries.data.prefs.AppPreferences
import com.selronia.android.employee.R

/** The schedule as the job detail screen's menu opens it (dashboard, Jobs, a job), signed in against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ScheduleTest {

    private lateinit var server: StubServer
    private lateinit var token: String

    @Before
    fun signIn() {
        // Runs io() work on the subscribing thread, so results are already posted when idleUntil
        // pumps the main looper instead of racing a thread pool.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        server = StubServer.startOnFreePort()
        // Must be set before any screen is built, since the app reads its server base URL from it.
        // It is cleared after each test so later tests can't pick up a stopped server's address.
        System.setProperty("selronia.server", server.baseUrl())
        token = TestSession.signIn(server)
        AppPreferences(RuntimeEnvironment.getApplication()).setConfigSyncDoneOnLogin(true)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("selronia.server")
        RxJavaPlugins.reset()
    }

    @Test
    fun theScheduleListsThePickedDaysJobsFromTheServer() {
        // Another day of this week (Sunday to Saturday): job-3 is moved there.
        val other = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, if (get(Calendar.DAY_OF_WEEK) == Calendar.SATURDAY) -1 else 1) }
        // Locale.US keeps the digits ASCII whatever the default locale, because they are spliced
        // into ISO timestamps below.
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(other.time)
        // The change is made before the screen opens, so its first load already finds job-3 on the
        // other day and today keeps the remaining two.
        put("api/jobs/schedule", """{"job_uid":"job-3","from_date":"${day}T10:00:00.000Z","to_date":"${day}T11:00:00.000Z"}""")
        val schedule = openSchedule()
        val list = schedule.findViewById<RecyclerView>(R.id.recyclerView)

        // Opened on today: its two jobs, earliest first.
        idleUntil { list.childCount == 2 }
        assertEquals(listOf("New", "Started"), statuses(list))

        // tapDay only hits cells in the current week row, which is why the other day was chosen
        // inside this week.
        tapDay(schedule, other)
        idleUntil { list.childCount == 1 }
        assertEquals(listOf("Completed"), statuses(list))
    }

    @Test
    fun aJobTheServerHoldsWithNoStatusYetShowsAsNew() {
        // AC repair as a category without statuses leaves it: no current status and no status history.
        server.stop()
        // The seed is read from the test classpath, and the status fields of its second job (index
        // 1) are removed before a new server is started on it.
        val seed = JSONObject(javaClass.getResource("/stubserver/seed.json")!!.readText())
        seed.getJSONArray("jobs").getJSONObject(1).apply { remove("current_job_status"); remove("job_status") }
        // The server takes a file path, so the edited seed is written to a temp file; deleteOnExit
        // removes it when the JVM ends.
        val file = File.createTempFile("seed", ".json").apply { writeText(seed.toString()); deleteOnExit() }
        server = StubServer(0, file.path).apply { start() }
        // The property and the token from setUp point at the stopped server, so both are set again
        // for the new one.
        System.setProperty("selronia.server", server.baseUrl())
        token = TestSession.signIn(server)
        val list = openSchedule().findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { list.childCount == 2 }
        // The job stripped of its status fields gets the same label as a new job.
        assertEquals(listOf("New", "New"), statuses(list))
    }

    @Test
    fun aRouteOnlyCompanysScheduleShowsTheDaysRouteInSequenceWithEachStopsState() {
        // prepare runs after the menu has produced the schedule intent but before ScheduleActivity
        // is built, so the screen reads the edited configuration when it starts.
        val schedule = openSchedule {
            // The dashboard has stored the server's configuration; the company turns to routes only.
            val prefs = AppPreferences(RuntimeEnvironment.getApplication())
            val config = JSONObject(prefs.companyConfiguration)
            config.getJSONObject("jobs").put("job_view", "ROUTE").put("enforce_sequential_execution", true)
            prefs.setCompanyConfiguration(config.toString())
        }
        val list = schedule.findViewById<RecyclerView>(R.id.recyclerView)
        idleUntil { list.childCount == 3 }
        // The expected colours: the theme's primary for reached lines and current stops, light
        // gray for a line not yet reached, shared_time_marker for a finished stop.
        val theme = schedule.themeColor(R.attr.colorPrimary)
        val gray = ContextCompat.getColor(schedule, R.color.light_gray)
        val fixed = ContextCompat.getColor(schedule, R.color.shared_time_marker)

        // The depot, then job-1 (new: its line in is not reached) and job-2 (started: the current stop,
        // so the line into it is drawn as travelled).
        assertEquals("Today's round", (list.getChildAt(0).findViewById<TextView>(R.id.location_title)).text.toString())
        // The expected times come from each job's own server record through
        // Job.formattedStartTime, so no time zone or format is written into the test.
        assertEquals(listOf(startTime("job-1"), startTime("job-2")), (1..2).map { list.getChildAt(it).findViewById<TextView>(R.id.date).text.toString() })
        assertEquals(Drawn("1", theme, gray, theme), drawn(list.getChildAt(1)))
        // The last stop draws no line out, so its lineOut is null.
        assertEquals(Drawn("2", theme, theme, null), drawn(list.getChildAt(2)))

        // job-1 finished: its marker takes the fixed colour and the line into it counts as reached.
        put("api/jobs/job-1/status", """{"status_uid":"st-done"}""")
        tapDay(schedule, Calendar.getInstance())
        // The list keeps three rows through the reload, so waiting on the count alone would pass
        // on the old rows; the marker colour shows the new data is bound.
        idleUntil { list.childCount == 3 && drawn(list.getChildAt(1)).marker == fixed }
        assertEquals(Drawn("1", fixed, theme, theme), drawn(list.getChildAt(1)))
        assertEquals(Drawn("2", theme, theme, null), drawn(list.getChildAt(2)))
    }

    /** What a stop's marker draws: its number and colour, and the colours of the lines into and out of it. */
    private data class Drawn(val number: String?, val marker: Int?, val lineIn: Int?, val lineOut: Int?)

    /**
     * Draws the stop's TimelineView onto a Canvas that records calls instead of painting. Each
     * drawRect adds its top edge and colour, and drawText keeps the stop number. A rect starting
     * at top 0 is read as the line into the marker, and the first one lower down as the line out.
     * For example, rects at top 0 in gray and top 48 in the theme colour give lineIn gray and
     * lineOut theme. A line that is not drawn stays null.
     */
    private fun drawn(row: View): Drawn {
        val marker = row.findViewById<TimelineView>(R.id.timeMarker)
        val lines = mutableListOf<Pair<Float, Int>>()
        var number: String? = null
        marker.draw(object : Canvas() {
            override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) { lines += top to paint.color }
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) { number = text }
        })
        // The host's legacy Paint keeps no alpha from setColor, so a shape drawable draws nothing here: its colour is read instead.
        val shape = TimelineView::class.java.getDeclaredField("marker").apply { isAccessible = true }.get(marker) as ShapeDrawable
        return Drawn(number, shape.paint.color, lines.firstOrNull { it.first == 0f }?.second, lines.firstOrNull { it.first > 0f }?.second)
    }

    /**
     * Fetches the job from the server and parses it into Job with Gson, so the expected text comes
     * from Job.formattedStartTime rather than a hand-written time.
     */
    private fun startTime(jobUid: String): String = Gson().fromJson(
        TestSession.call(server, "api/jobs/$jobUid", token = token).getJSONObject("data").toString(), Job::class.java).formattedStartTime

    /**
     * Opens the job detail screen from the job listing, clicks its schedule item and checks that
     * the recorded intent targets ScheduleActivity. The activity is then built from that same
     * intent, so every extra the detail screen put on it reaches the schedule.
     */
    private fun openSchedule(prepare: () -> Unit = {}): ScheduleActivity {
        val detail = TestSession.jobDetail(TestSession.jobListing())
        shadowOf(detail).clickMenuItem(R.id.menu_schedule)
        val next = shadowOf(detail).nextStartedActivity
        assertEquals(ScheduleActivity::class.java.name, next.component!!.className)
        prepare()
        return Robolectric.buildActivity(ScheduleActivity::class.java, next).setup().visible().get()
    }

    /** Taps the day's cell in the calendar's week row. */
    private fun tapDay(schedule: ScheduleActivity, day: Calendar) {
        val pager = schedule.findViewById<CalendarView>(R.id.calendarView).weekViewPager
        // The week page is found by its tag, which matches the pager's current position.
        val week = pager.findViewWithTag<View>(pager.currentItem)
        // The row is split into 7 equal columns starting at Sunday, and x is the centre of the
        // day's column. For example, Tuesday (3) on a 700 px row gives (3 - 1 + 0.5) * 100 = 250.
        val x = (day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY + 0.5f) * week.width / 7
        val y = week.height / 2f
        val time = SystemClock.uptimeMillis()
        // DOWN and UP at the same point, 50 ms apart with a shared down time, are read as a tap.
        week.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        week.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    private fun statuses(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.extra).text.toString() }

    /**
     * Sends a PUT with the bearer token and closes the response unread. The test relies only on
     * execute returning after the server has handled the request.
     */
    private fun put(path: String, json: String) {
        OkHttpClient().newCall(Request.Builder().url(server.baseUrl().trimEnd('/') + "/" + path)
            .header("Authorization", "Bearer $token").put(json.toRequestBody("application/json".toMediaType())).build()).execute().close()
    }

    /**
     * Runs pending main-looper work and then checks done, up to 100 rounds with 20 ms sleeps
     * (about 2 s). On timeout it returns without failing, leaving the assertion that follows to
     * report the mismatch.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }
}
