package zuper.features.jobs

import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.TextView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.File
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.TestSession
import zuper.features.jobs.joblisting.JobListingActivity
import zuper.features.jobs.joblisting.adapter.JobListAdapter

/** The job listing as the dashboard's Jobs card opens it, signed in against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class JobListingTest {

    private lateinit var server: StubServer

    /** Starts the server (from the seed, or from [seed] changed by the test) and signs the seed user in. */
    private fun start(seed: ((JSONObject) -> Unit)? = null) {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        server = if (seed == null) StubServer.startOnFreePort() else {
            val json = JSONObject(javaClass.getResource("/stubserver/seed.json")!!.readText()).also(seed)
            val file = File.createTempFile("seed", ".json").apply { writeText(json.toString()); deleteOnExit() }
            StubServer(0, file.path).apply { start() }
        }
        System.setProperty("selronia.server", server.baseUrl())
        TestSession.signIn(server)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun jobList(activity: JobListingActivity) = TestSession.jobRows(activity)

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("selronia.server")
        RxJavaPlugins.reset()
    }

    @Test
    fun theJobsCardListsTodaysScheduledJobsWithTheirTitlesAndItsFilterSheetNarrowsThem() {
        start()
        val dashboard = TestSession.openDashboard()
        val count = dashboard.findViewById<TextView>(R.id.jobs_count)
        TestSession.idleUntil { count.text.isNotEmpty() }
        val activity = TestSession.jobListing(dashboard)
        val list = jobList(activity)
        // The jobs scheduled today, as many as the card counts, with their titles, numbers and customers.
        fun rows(id: Int) = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }
        idle()
        assertEquals(listOf("Boiler service", "AC repair"), rows(R.id.title))
        assertEquals(listOf("#JOB-1", "#JOB-2"), rows(R.id.subtitle))
        assertEquals(listOf("Ada Lovelace", "Grace Hopper"), rows(R.id.author))
        assertEquals(count.text.toString(), list.adapter!!.itemCount.toString())

        shadowOf(activity).clickMenuItem(R.id.action_filter)
        idle()
        val sheet = activity.supportFragmentManager.fragments[0].childFragmentManager
            .findFragmentByTag("FILTER_BOTTOM_SHEET_DIALOG")!!.requireView()
        // The category's statuses come from the server once the category is chosen.
        pick(sheet.findViewById(R.id.typeInput), "Maintenance")
        idle()
        pick(sheet.findViewById(R.id.statusInput), "Started")
        // The sheet's apply button; its date range stays at the default, today.
        sheet.findViewById<View>(R.id.cancelButton).performClick()
        idle()
        assertEquals(listOf("job-2"), (list.adapter as JobListAdapter).items.map { it.jobUid })
    }

    @Test
    fun aQuickFilterQueriesTheServerByItsOptionsUntilUnchecked() {
        // AC repair is scheduled tomorrow: today's listing holds Boiler service alone.
        start { seed -> seed.getJSONArray("jobs").getJSONObject(1).put("scheduled_start_time", "{day:1}T11:00:00.000Z") }
        val activity = TestSession.jobListing()
        val adapter = jobList(activity).adapter as JobListAdapter
        assertEquals(listOf("job-1"), adapter.items.map { it.jobUid })

        // The seeded "Open jobs" quick filter asks for the open statuses, whatever their date.
        val chip = activity.findViewById<ChipGroup>(JobViewIds.chipGroup).getChildAt(0) as Chip
        assertEquals("Open jobs", chip.text.toString())
        chip.performClick()
        idle()
        assertEquals(listOf("job-1", "job-2"), adapter.items.map { it.jobUid })

        // Unchecking the chip goes back to the default query: today's jobs.
        chip.performClick()
        idle()
        assertEquals(listOf("job-1"), adapter.items.map { it.jobUid })
    }

    /** Taps the entry [text] in a dropdown's list. */
    private fun pick(input: AutoCompleteTextView, text: String) {
        val position = (0 until input.adapter.count).first { input.adapter.getItem(it) == text }
        input.onItemClickListener.onItemClick(null, null, position, position.toLong())
    }

    @Test
    fun theNextPageLoadsAtTheEndOfTheList() {
        // Nine more jobs scheduled today: eleven, two pages at the eight a page that the listing asks for.
        val added = (1..9).map { "job-today-$it" }
        start { seed ->
            val jobs = seed.getJSONArray("jobs")
            for ((n, uid) in added.withIndex())
                jobs.put(JSONObject(jobs.getJSONObject(0).toString()).put("job_uid", uid).put("work_order_number", 100 + n))
        }
        // The first page's eight rows fit on the screen; binding the rows at its end asks for the next page.
        val adapter = jobList(TestSession.jobListing()).adapter as JobListAdapter
        TestSession.idleUntil { adapter.items.size > 8 }
        assertEquals((added + "job-1" + "job-2").sorted(), adapter.items.map { it.jobUid }.sorted())
    }
}
