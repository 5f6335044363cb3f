/*
 * Exercises the jobs screens under Robolectric against a local StubServer: the job picker, the
 * address edit, and the nearby map with its filter sheet. Every test starts a fresh server, points
 * the selronia.server property at it, signs in, and runs RxJava's io work on the trampoline so
 * replies arrive synchronously. Results are then checked on the screens and, where something is
 * saved, through a direct API call with the kept token. The nearby tests first grant the location
 * permission and enable location through shadows. They then feed a fix by calling onLocation
 * directly, and that fix is what opens the filter sheet.
 */
package zuper.features.jobs

import android.Manifest
import android.app.Activity
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.Parcel
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.SeekBar
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.navigation.NavigationView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.selronia.android.employee.SelroNiaApp
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import stubserver.TestSession
import zuper.features.job_detail.jobdetail.JobDetailActivity
import zuper.features.job_detail.jobdetail.acceptance.JobDetailFragment
import zuper.features.job_edit.JobEditAddressActivity
import zuper.features.jobs.jobpicker.JobPickerActivity
import zuper.features.jobs.jobpicker.JobPickerAdapter
import zuper.features.nearby.NearByActivity
import zuper.features.nearby.NearByViewId
import zuper.features.nearby.adapter.CustomerMapAdapter
import zuper.features.nearby.adapter.JobMapAdapter
import zuper.features.nearby.adapter.ResultMapAdapter
import zuper.features.nearby.detail.NearByJobFragment
import zuper.libraries.data.activity.Job
import zuper.libraries.data.model.nearby.NearByJob

/**
 * The part's screens as the app builds and injects them, and as a person reaches them, signed in against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class JobsAgainstServerTest {

    private lateinit var server: StubServer
    private lateinit var token: String
    /**
     * A getter, so each read casts the current Robolectric application; the cast fails if the test
     * application is not a SelroNiaApp.
     */
    private val app get() = RuntimeEnvironment.getApplication() as SelroNiaApp

    @Before
    fun signIn() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        server = StubServer.startOnFreePort()
        System.setProperty("selronia.server", server.baseUrl())
        token = TestSession.signIn(server)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("selronia.server")
        RxJavaPlugins.reset()
    }

    /**
     * Runs the tasks queued on the main looper, such as posted UI work and the results of
     * trampolined requests.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun jobPickerListsTheServersJobsAndHandsBackTheTappedOne() {
        // setup() takes the activity through create, start and resume, so its list is attached
        // before the queued work is idled.
        val controller = Robolectric.buildActivity(JobPickerActivity::class.java).setup()
        idle()
        val list = controller.get().findViewById<RecyclerView>(JobViewIds.recyclerView)
        val adapter = list.adapter as JobPickerAdapter
        // The picker lists the seeded jobs newest first, so position 0 below is job-3.
        assertEquals(listOf("job-3", "job-2", "job-1"), adapter.items.map { it.jobUid })

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The tapped row must finish the picker with RESULT_OK and the job as a Job parcelable
        // under JOB_OBJ.
        val result = shadowOf(controller.get()).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
        val picked = result.getParcelableExtra<Job>("JOB_OBJ")!!
        assertEquals("job-3", picked.jobUid)
    }

    @Test
    fun theAddressEditedFromTheJobsDetailIsStoredAndShownThere() {
        // Index 1 opens the second listed job, job-2, whose seeded address starts with 1 Compiler
        // Plaza.
        val detail = TestSession.jobDetail(TestSession.jobListing(), 1)
        val address = detail.supportFragmentManager.fragments.filterIsInstance<JobDetailFragment>().single().requireView()
            .findViewById<TextView>(R.id.typeInfo)
        // The click is only meaningful once the detail has loaded the address.
        TestSession.idleUntil { address.text.startsWith("1 Compiler Plaza") }
        address.performClick()
        val activity = TestSession.next(detail, JobEditAddressActivity::class.java)
        idle()
        activity.findViewById<TextInputLayout>(zuper.features.job_edit.ViewIds.suburbLayout).editText!!.setText("7 Kernel Street")
        activity.findViewById<TextInputLayout>(zuper.features.job_edit.ViewIds.latitudeLayout).editText!!.setText("Boston")
        activity.findViewById<View>(zuper.features.job_edit.ViewIds.saveButton).performClick()
        idle()

        // Delivers the edit activity's result to the detail, which is what makes the detail show
        // the new address.
        TestSession.returnResult(detail, activity)
        assertTrue(address.text.toString(), TestSession.idleUntil { address.text.startsWith("7 Kernel Street") })
        // The edit is checked on the server as well as on screen, by reading job-2's
        // customer_address back.
        val stored = TestSession.call(server, "api/jobs/job-2", token = token).getJSONObject("data").getJSONObject("customer_address")
        assertEquals("7 Kernel Street", stored.getString("street"))
        assertEquals("Boston", stored.getString("city"))
    }

    @Test
    fun nearbyFromTheDrawerFindsTheCustomersJobsAndPlacesAroundTheUser() {
        // Both the permission and an enabled location service are set before the screen opens.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val dashboard = TestSession.openDashboard()
        dashboard.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.menu_dashboard_nearby, 0)
        // The fix sits at Grace Hopper's seeded address, so her customer and the AC repair job
        // fall inside the radius.
        val nearby = TestSession.next(dashboard, NearByActivity::class.java)
        // The device's fix, handed over as the location tracker would: at 1 Compiler Plaza (Grace Hopper, AC repair).
        nearby.onLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.7033; longitude = -74.0170 })
        val pager = nearby.findViewById<ViewPager>(R.id.pager)

        /** Chooses the mode in the filter sheet (it opens once the fix is in, then from the menu), widens the radius and applies. */
        fun search(mode: Int, choose: (View) -> Unit = {}): PagerAdapter {
            idle()
            val sheet = nearby.supportFragmentManager.findFragmentByTag("NEAR_BY_FILTER_BOTTOM_SHEET_DIALOG")!!.requireView()
            sheet.findViewById<View>(mode).performClick()
            // Progress 9 widens the radius so that every seeded place near the fix is included.
            sheet.findViewById<SeekBar>(R.id.radius_bar).progress = 9
            choose(sheet)
            // button_closed is the sheet's apply button; the idle after it lets the search finish
            // and swap the pager's adapter.
            sheet.findViewById<View>(R.id.button_closed).performClick()
            idle()
            // The adapter's class shows which mode ran: customers, jobs or results.
            return pager.adapter!!
        }
        // All mode finds the two customers around the fix.
        assertEquals(2, (search(R.id.button_all) as CustomerMapAdapter).count)
        // The menu's filter item reopens the sheet for the next search.
        shadowOf(nearby).clickMenuItem(NearByViewId.FILTER_CHECKBOX)
        // Pending mode finds three jobs.
        assertEquals(3, (search(R.id.button_pending) as JobMapAdapter).count)
        shadowOf(nearby).clickMenuItem(NearByViewId.FILTER_CHECKBOX)
        // With jobs still chosen, a custom range applied before its dates are picked is refused with a word, and the sheet stays.
        idle()
        // A lambda, so each use looks the fragment up again instead of holding a view from before
        // the lifecycle round trip below.
        val sheet = { nearby.supportFragmentManager.findFragmentByTag("NEAR_BY_FILTER_BOTTOM_SHEET_DIALOG")!!.requireView() }
        // Position 4 of the category dropdown is the custom range.
        sheet().findViewById<AutoCompleteTextView>(R.id.category_input).onItemClickListener.onItemClick(null, null, 4, 4L)
        sheet().findViewById<View>(R.id.button_closed).performClick()
        idle()
        // The refusal keeps the sheet open, so the final search below can run without reopening it
        // from the menu.
        assertEquals("Select both dates of the range", (ShadowToast.getLatestToast().view as TextView).text.toString())
        // Away from the app and back, its date buttons still open the date picker.
        android.app.Instrumentation().run {
            // A full pause, stop, restart, start and resume cycle, after which the date buttons
            // must still be wired.
            callActivityOnPause(nearby); callActivityOnStop(nearby); callActivityOnRestart(nearby); callActivityOnStart(nearby); callActivityOnResume(nearby)
        }
        sheet().findViewById<View>(R.id.button_open).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is android.app.DatePickerDialog && ShadowDialog.getLatestDialog().isShowing)
        // The dialog is dismissed so it no longer shows over the sheet when the search below runs.
        ShadowDialog.getLatestDialog().dismiss()
        val places = search(R.id.button_active) { sheet ->
            val type = sheet.findViewById<AutoCompleteTextView>(R.id.status_input)
            type.onItemClickListener.onItemClick(null, null, 1, 1)
        }
        // Active mode with status position 1 narrows the results to a single place.
        assertEquals(1, (places as ResultMapAdapter).count)
    }

    @Test
    fun nearbysFilterOpensOfflineWithoutItsLists() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val nearby = TestSession.fromDrawer(R.id.menu_dashboard_nearby, NearByActivity::class.java)
        // Clearing the active network after the screen opens means the lists the sheet would load
        // are missing when the fix opens it.
        shadowOf(app.getSystemService(android.net.ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        nearby.onLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.7033; longitude = -74.0170 })
        idle()
        val sheet = nearby.supportFragmentManager.findFragmentByTag("NEAR_BY_FILTER_BOTTOM_SHEET_DIALOG")!!.requireView()
        // The type dropdown still holds its fixed first entry, All, with no server lists loaded.
        assertEquals("All", sheet.findViewById<AutoCompleteTextView>(R.id.type_input).adapter.getItem(0))
    }

    @Test
    fun aTapOnANearbyJobsCardOpensThatJob() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        val nearby = TestSession.fromDrawer(R.id.menu_dashboard_nearby, NearByActivity::class.java)
        nearby.onLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.7033; longitude = -74.0170 })
        idle()
        // The jobs around the user, as the filter sheet's pending mode finds them.
        val sheet = nearby.supportFragmentManager.findFragmentByTag("NEAR_BY_FILTER_BOTTOM_SHEET_DIALOG")!!.requireView()
        sheet.findViewById<View>(R.id.button_pending).performClick()
        // The date buttons, whose calendar only the custom range builds, show with that range alone.
        assertFalse(sheet.findViewById<View>(R.id.button_open).isShown)
        // The category picked once more (the seed has one) and, before its statuses come back, the last status row shown tapped.
        val category = sheet.findViewById<AutoCompleteTextView>(R.id.type_input)
        val status = sheet.findViewById<AutoCompleteTextView>(R.id.sort_input)
        // The first pick starts the category's statuses loading; the idle lets them arrive.
        category.onItemClickListener.onItemClick(null, null, 1, 1L)
        idle()
        category.onItemClickListener.onItemClick(null, null, 1, 1L)
        // The last row is tapped right after the repeated pick, and the assert shows None as the
        // status text.
        status.onItemClickListener.onItemClick(null, null, status.adapter.count - 1, 0L)
        assertEquals("None", status.text.toString())
        sheet.findViewById<SeekBar>(R.id.radius_bar).progress = 9
        // This week, applied where weeks start on Monday, still holds today's two jobs.
        sheet.findViewById<AutoCompleteTextView>(R.id.category_input).onItemClickListener.onItemClick(null, null, 2, 2L)
        val locale = Locale.getDefault()
        // Locale.UK makes weeks start on Monday while the range is applied.
        Locale.setDefault(Locale.UK)
        try {
            sheet.findViewById<View>(R.id.button_closed).performClick()
        } finally {
            // Restored in finally so later tests do not inherit the UK locale even if the click
            // throws.
            Locale.setDefault(locale)
        }
        idle()
        // At least two jobs are expected, since the week range must still include the two seeded
        // for today.
        assertTrue((nearby.findViewById<ViewPager>(R.id.pager).adapter as JobMapAdapter).count >= 2)

        val card = nearby.supportFragmentManager.fragments.filterIsInstance<NearByJobFragment>().first()
        // Its job as a phone restores the card: the arguments come back through a parcel, due date, customer and statuses too.
        val parcel = Parcel.obtain().apply { writeBundle(card.requireArguments()); setDataPosition(0) }
        // Passing NearByJob's class loader lets the bundle unmarshal the parcelable.
        val restored = parcel.readBundle(NearByJob::class.java.classLoader)!!.getParcelable<NearByJob>("NEAR_BY_JOB")
        parcel.recycle()
        // Gson serialization compares every field of the original and restored job, including due
        // date, customer and statuses, without relying on equals.
        assertEquals(Gson().toJson(card.requireArguments().getParcelable<NearByJob>("NEAR_BY_JOB")), Gson().toJson(restored))
        card.requireView().performClick()
        // nextStartedActivity removes the intent from the queue; the safe calls turn an absent
        // start into a failed assertion rather than a crash.
        assertEquals(JobDetailActivity::class.java.name, shadowOf(nearby).nextStartedActivity?.component?.className)
    }
}
