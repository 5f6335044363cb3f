/*
 * Checks the customer picker and the jobs tab of the customer detail in Robolectric against a
 * StubServer that is shared for the class. The Rx IO scheduler is replaced by the trampoline
 * before each test and reset afterwards, so server loads run synchronously and an idle of the main
 * looper delivers them. The picker test builds its activity directly and reads the result it sets,
 * while the jobs test adds jobs through the API first and then pages through the tab.
 */
package zuper.features.customers

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.TestSession
import zuper.features.customers.customerdetail.adapters.JobItemAdapter
import zuper.features.customers.customerdetail.injection.CustomerJobsFragment
import zuper.features.customers.customerpicker.CustomerAdapter
import zuper.features.customers.customerpicker.CustomerPickerActivity
import zuper.libraries.data.customer.Customer2

/** The customer picker, and the customer detail's jobs tab reached from the dashboard's Customers card, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CustomerScreensTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer.startOnFreePort()
            System.setProperty("selronia.server", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("selronia.server")
        }
    }

    private lateinit var token: String

    @Before
    fun signIn() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        token = TestSession.signIn(server)
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun pickerListsTheServersCustomersAndHandsBackTheTappedOne() {
        // Built directly rather than through the dashboard, with no intent extras.
        val activity = Robolectric.buildActivity(CustomerPickerActivity::class.java).setup().get()
        // Idling delivers the load posted to the main looper, so the adapter holds the server's
        // customers.
        idle()
        val list = CustomersWayIn.find(activity.window.decorView, RecyclerView::class.java)!!
        val shown = (list.adapter as CustomerAdapter).items.map { it.firstName }
        // Only the first two entries are compared, so further customers on the server do not
        // affect this check.
        assertEquals(listOf("Ada", "Grace"), shown.take(2))

        // Laying the list out first creates the view holders; position 1 is the second customer.
        TestSession.laidOut(list).findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The tapped row's customer comes back as a parcelable Customer2 under CUSTOMER_ITEM, with
        // the second customer's uid.
        assertEquals("cust-2", result.getParcelableExtra<Customer2>("CUSTOMER_ITEM")!!.uid)
    }

    @Test
    fun theJobsTabOfACustomerWithMoreJobsThanAPageShowsEachJobOnce() {
        // Ada has two jobs; ten more make twelve, more than the tab's page of ten.
        repeat(10) {
            // Each job is linked to customer cust-1 and has a distinct title, and they are all
            // added before the detail screen opens.
            TestSession.call(server, "api/jobs", JSONObject().put("job", JSONObject().put("job_title", "Visit $it")
                .put("job_category", "jcat-1").put("customer_uid", "cust-1")), token)
        }
        val detail = CustomersWayIn.detail("Ada")
        // Selecting the second tab creates the jobs fragment that the next line looks up.
        CustomersWayIn.find(detail.window.decorView, TabLayout::class.java)!!.getTabAt(1)!!.select()
        val jobsTab = detail.supportFragmentManager.fragments.first { it is CustomerJobsFragment }
        val list = CustomersWayIn.find(jobsTab.requireView(), RecyclerView::class.java)!!
        val jobs = (list.adapter as JobItemAdapter).items
        // Each page is bound as the list is laid out, so reaching the end of one asks for the next.
        TestSession.idleUntil { TestSession.laidOut(list); jobs.size >= 12 }
        // A further idle lets any page request still pending finish, so a page loaded twice would
        // show up in the counts below.
        idle()
        assertEquals(12, jobs.size)
        // Twelve distinct job uids show that no job was added twice across pages.
        assertEquals(12, jobs.map { it.jobUid }.toSet().size)
    }
}
