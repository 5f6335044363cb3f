/*
 * Walks the new-job steps under Robolectric against a local StubServer, signed in with the
 * configuration loaded. The io and computation schedulers are both replaced by the trampoline.
 * Each flow opens NewJobActivity, then moves through a NonSwipeableViewPager of pages by pressing
 * each page's own buttons. JobPagerAdapter reports the current step and returns the page's
 * fragment. Each flow ends in detailsAndCreate, which fills the details, creates the job from the
 * preview, and fetches it back from the server. The flows cover picking a listed customer, adding
 * a new customer, and starting from a customer's detail with an address picked on the map.
 */
package zuper.features.jobs.newjob

import android.Manifest
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import stubserver.TestSession
import zuper.features.customers.CustomerViewIds
import zuper.features.customers.customerdetail.CustomerDetailActivity
import zuper.features.customers.customerdetail.injection.CustomerDetailFragment
import zuper.features.customers.customerlisting.CustomerListingActivity
import zuper.features.customers.customerlisting.adapter.CustomerListAdapter
import zuper.features.customers.newcustomer.NewCustomerActivity
import zuper.features.jobs.JobViewIds
import zuper.features.jobs.R
import zuper.features.jobs.joblisting.JobListingActivity
import zuper.features.jobs.joblisting.adapter.JobListAdapter
import zuper.features.jobs.newjob.adapter.NewJobFragment
import zuper.features.jobs.newjob.pager.JobPagerAdapter
import zuper.features.shared.locationpicker.MapLocationPickerActivity
import zuper.libraries.core.ui.common.NonSwipeableViewPager

/** A new job as a person makes one, from the listing's add button and from a customer's add job (its address picked on the map), against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class NewJobFlowTest {

    private lateinit var server: StubServer
    private lateinit var token: String

    @Before
    fun signIn() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The computation scheduler is replaced too, so its timed or background work also
        // completes inside idle().
        RxJavaPlugins.setComputationSchedulerHandler { Schedulers.trampoline() }
        server = StubServer.startOnFreePort()
        System.setProperty("selronia.server", server.baseUrl())
        // The token is kept for reading the created jobs back through the API.
        token = TestSession.signIn(server, withConfig = true)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("selronia.server")
        RxJavaPlugins.reset()
    }

    /**
     * Depth-first search that checks the view before its children and returns the first view of
     * the type, or null; used for lists and popup contents without ids.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun pager(activity: NewJobActivity) = activity.findViewById<NonSwipeableViewPager>(R.id.viewPager)

    /**
     * The step type of the page the pager shows now; because the pager cannot be swiped, it
     * changes only through the pages' buttons.
     */
    private fun step(activity: NewJobActivity) = pager(activity).let { (it.adapter as JobPagerAdapter).getPageTypeAt(it.currentItem) }

    /**
     * The fragment of the current page; callers read its view each time, because the current page
     * changes as steps advance.
     */
    private fun page(activity: NewJobActivity) = pager(activity).let { (it.adapter as JobPagerAdapter).getItem(it.currentItem) }

    /** The list of [view], laid out, its row at [position] tapped. */
    private fun tapRow(view: View, position: (RecyclerView) -> Int = { 0 }) {
        val list = find(view, RecyclerView::class.java)!!
        // Waits for the list to hold rows, since its data arrives from the server.
        TestSession.idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Laying the list out at 1080×1920 creates the view holders; without them
        // findViewHolderForAdapterPosition returns null and the !! fails. An index of -1 from the
        // position lambda fails the same way.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(position(list))!!.itemView.performClick()
    }

    /** The new job's steps, opened by the job listing's add button once its rows are in. */
    private fun newJob(listing: JobListingActivity = TestSession.jobListing()): NewJobActivity {
        // Fetching the rows first makes the listing finish loading before the add button is
        // pressed.
        TestSession.jobRows(listing)
        listing.findViewById<View>(R.id.fab_new_job).performClick()
        return TestSession.next(listing, NewJobActivity::class.java).also { idle() }
    }

    /** Goes on from the addresses page: the details (title, first category), then create on the preview; returns the stored job. */
    private fun detailsAndCreate(activity: NewJobActivity, title: String): JSONObject {
        // Next on the addresses page leads to the details page, which is cast to NewJobFragment to
        // reach its binding.
        page(activity).requireView().findViewById<View>(JobViewIds.save_button).performClick()
        idle()
        val details = page(activity) as NewJobFragment
        details.binding.titleInput.setText(title)
        // Position 0 takes the first category in the dropdown.
        details.binding.categoryDropdown.onItemClickListener.onItemClick(null, null, 0, 0)
        details.binding.saveButton.performClick()
        idle()
        // actionButton on the preview page creates the job.
        page(activity).requireView().findViewById<View>(R.id.actionButton).performClick()
        idle()
        // The first 50 jobs are read back, and single() requires exactly one with this title. The
        // title therefore has to be unique among them, or the lookup throws.
        val jobs = TestSession.call(server, "api/jobs?page=1&count=50", token = token).getJSONArray("data")
        return (0 until jobs.length()).map { jobs.getJSONObject(it) }.single { it.optString("job_title") == title }
    }

    @Test
    fun aJobMadeThroughTheStepsFromTheListingsAddButtonIsStoredAndListed() {
        val listing = TestSession.jobListing()
        val activity = newJob(listing)

        // Customer: Next without one is refused; then the first listed customer.
        page(activity).requireView().findViewById<View>(JobViewIds.save_button).performClick()
        idle()
        // Next without a customer keeps the flow on the customer list.
        assertEquals(NewJobStep.CUSTOMER_LISTING, step(activity))
        tapRow(page(activity).requireView())
        page(activity).requireView().findViewById<View>(JobViewIds.save_button).performClick()
        idle()

        // Addresses: the customer's service address is filled in.
        assertEquals("12 Analytical Way", page(activity).requireView().findViewById<EditText>(R.id.address_input).text.toString())
        val created = detailsAndCreate(activity, "Replace the boiler valve")
        assertEquals("cust-1", created.getJSONObject("customer").getString("customer_uid"))
        // The job carries the picked customer and the service address filled in from it.
        assertEquals("12 Analytical Way", created.getJSONObject("customer_address").getString("street"))

        // Created: on to its detail, the listing told; its open jobs (any date) list it.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        TestSession.returnResult(listing, activity)
        (listing.findViewById<ChipGroup>(JobViewIds.chipGroup).getChildAt(0) as Chip).performClick()
        idle()
        val listed = (TestSession.jobRows(listing).adapter as JobListAdapter).items.map { it.jobUid }
        // The message prints the listed uids when the new one is absent.
        assertTrue(listed.toString(), listed.contains(created.getString("job_uid")))
    }

    @Test
    fun aCustomerAddedFromTheCustomerStepIsTheNewJobsCustomer() {
        val activity = newJob()
        // submit_button on the customer page opens the new-customer form.
        page(activity).requireView().findViewById<View>(JobViewIds.submit_button).performClick()
        val form = TestSession.next(activity, NewCustomerActivity::class.java)
        idle()
        form.findViewById<EditText>(R.id.et_first_name).setText("Linus")
        form.findViewById<AutoCompleteTextView>(R.id.auto_complete_category).onItemClickListener.onItemClick(null, null, 0, 0L)
        form.findViewById<View>(R.id.text_create_customer).performClick()
        idle()
        // Handing the form's result back is what moves the flow to the addresses step.
        TestSession.returnResult(activity, form)
        idle()
        assertEquals(NewJobStep.UPDATE_CUSTOMER_DETAIL, step(activity))
        page(activity).requireView().findViewById<EditText>(R.id.address_input).setText("Pier 17")
        // Street and city are typed here, because this flow's Next is not shown passing without
        // them.
        page(activity).requireView().findViewById<EditText>(R.id.city_input).setText("New York")
        val created = detailsAndCreate(activity, "Fit the new meter")
        // The customer id the form returned must be the one the job was stored with.
        assertEquals(shadowOf(form).resultIntent.getStringExtra("CUSTOMER_UUID"), created.getJSONObject("customer").getString("customer_uid"))
    }

    @Test
    fun aJobAddedFromACustomerStartsOnItsAddressesAndTakesAPlacePickedOnTheMap() {
        val app = RuntimeEnvironment.getApplication()
        // Permission, an enabled GPS provider and a last-known position are all set before the map
        // picker opens, which opens on that position.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locations = shadowOf(app.getSystemService(LocationManager::class.java))
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        locations.setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply { latitude = 40.7128; longitude = -74.006 })
        val dashboard = TestSession.openDashboard()
        dashboard.findViewById<View>(R.id.customers_card).performClick()
        val customers = TestSession.next(dashboard, CustomerListingActivity::class.java)
        // Picks Grace's row by matching her first name rather than by a fixed position.
        tapRow(customers.window.decorView) { list -> (list.adapter as CustomerListAdapter).items.indexOfFirst { it.firstName == "Grace" } }
        val customer = TestSession.next(customers, CustomerDetailActivity::class.java)
        idle()
        customer.supportFragmentManager.fragments.first { it is CustomerDetailFragment }
            .requireView().findViewById<View>(CustomerViewIds.fabAdd).performClick()
        val activity = TestSession.next(customer, NewJobActivity::class.java)
        idle()
        // Starting from a customer skips the customer list and opens on the addresses step,
        // already filled with her address.
        assertEquals(NewJobStep.UPDATE_CUSTOMER_DETAIL, step(activity))
        assertEquals("1 Compiler Plaza", page(activity).requireView().findViewById<EditText>(R.id.address_input).text.toString())

        // The address header's menu: pick on map; the map opens on the device's position, whose place is taken back.
        page(activity).requireView().findViewById<View>(JobViewIds.address_header).performClick()
        // The header's menu is a popup; its ListView is found inside the latest popup window's
        // content.
        val menu = find(shadowOf(app).latestPopupWindow.contentView, ListView::class.java)!!
        // The pick-on-map entry is found by its menu item id, JobViewIds.c, so the order of the
        // entries does not matter.
        val onMap = (0 until menu.adapter.count).first { (menu.adapter.getItem(it) as MenuItem).itemId == JobViewIds.c }
        menu.performItemClick(null, onMap, onMap.toLong())
        val picker = TestSession.next(activity, MapLocationPickerActivity::class.java)
        idle()
        // Confirms the picked place, which is the last-known position set above.
        picker.findViewById<View>(R.id.button).performClick()
        TestSession.returnResult(activity, picker)
        // This host's geocoder knows no street for it: Next refuses the empty street and city until they are typed.
        val form = page(activity).requireView()
        form.findViewById<View>(JobViewIds.save_button).performClick()
        idle()
        // With street and city empty, Next leaves the flow on the addresses step.
        assertEquals(NewJobStep.UPDATE_CUSTOMER_DETAIL, step(activity))
        form.findViewById<EditText>(R.id.address_input).setText("Pier 17")
        form.findViewById<EditText>(R.id.city_input).setText("New York")

        val created = detailsAndCreate(activity, "Check the server room AC")
        assertEquals("cust-2", created.getJSONObject("customer").getString("customer_uid"))
        assertEquals("Pier 17", created.getJSONObject("customer_address").getString("street"))
        val place = created.getJSONObject("customer_address").getJSONArray("geo_cordinates")
        // Coordinates are stored latitude first and equal the device position picked on the map,
        // while the street is the typed one.
        assertEquals(listOf(40.7128, -74.006), listOf(place.getDouble(0), place.getDouble(1)))
    }
}
