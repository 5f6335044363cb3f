package zuper.features.jobs

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import androidx.recyclerview.widget.RecyclerView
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.TestSession
import zuper.features.jobs.joblisting.JobListingActivity
import zuper.features.jobs.joblisting.adapter.JobListAdapter
import zuper.features.jobs.joblisting.fragment.JobListingFragment
import zuper.features.jobs.jobpicker.JobPickerActivity
import zuper.libraries.navigation.NavigationKey

/** The job listing as the app's navigator opens it, signed in against the stand-in server. */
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

    /** The all-jobs listing as the app's navigator opens it. */
    private fun openListing(): JobListingActivity {
        val navigator = Robolectric.buildActivity(JobPickerActivity::class.java).setup().get().screenNavigator
        val intent = navigator.createIntent(NavigationKey.ActivityKey(JobListingFragment.JOB_LISTING_TYPE_JOB_ALL))
        return Robolectric.buildActivity(JobListingActivity::class.java, intent).setup().get().also { idle() }
    }

    private fun jobList(activity: JobListingActivity) =
        (activity.supportFragmentManager.fragments[0].requireView() as ViewGroup).getChildAt(0) as RecyclerView

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("selronia.server")
        RxJavaPlugins.reset()
    }

    @Test
    fun listShowsTodaysJobsAndAQuickFilterQueriesTheServerByItsOptionsUntilUnchecked() {
        start()
        val activity = openListing()
        val adapter = jobList(activity).adapter as JobListAdapter
        // Opened with no dates, the listing asks for the jobs due today.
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

    @Test
    fun aStatusChosenInTheFilterSheetListsOnlyTheServersJobsInThatStatus() {
        // AC repair (started) is due today too, so today's listing holds it beside Boiler service (new).
        start { seed -> seed.getJSONArray("jobs").getJSONObject(1).put("due_date", "{day:0}T18:00:00.000Z") }
        val activity = openListing()
        val adapter = jobList(activity).adapter as JobListAdapter
        assertEquals(listOf("job-1", "job-2"), adapter.items.map { it.jobUid })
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
        assertEquals(listOf("job-2"), adapter.items.map { it.jobUid })
    }

    /** Taps the entry [text] in a dropdown's list. */
    private fun pick(input: AutoCompleteTextView, text: String) {
        val position = (0 until input.adapter.count).first { input.adapter.getItem(it) == text }
        input.onItemClickListener.onItemClick(null, null, position, position.toLong())
    }

    @Test
    fun theNextPageLoadsAtTheEndOfTheList() {
        // Nine more jobs due today: ten, two pages at the eight a page that the listing asks for.
        val added = (1..9).map { "job-today-$it" }
        start { seed ->
            val jobs = seed.getJSONArray("jobs")
            for ((n, uid) in added.withIndex())
                jobs.put(JSONObject(jobs.getJSONObject(0).toString()).put("job_uid", uid).put("work_order_number", 100 + n))
        }
        // The first page's eight rows fit on the screen; binding the rows at its end asks for the next page.
        val adapter = jobList(openListing()).adapter as JobListAdapter
        assertEquals((added + "job-1").sorted(), adapter.items.map { it.jobUid }.sorted())
    }
}
