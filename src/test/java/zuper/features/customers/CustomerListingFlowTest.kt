/*
 * Exercises the customer listing in Robolectric: its first load, the toolbar search, the filter
 * sheet's job count and the quick-filter chips. Before each test the Rx IO scheduler is swapped
 * for the trampoline, and afterwards all Rx plugins are reset. shown() polls the list adapter
 * until it holds names that differ from an earlier snapshot, so a test passes in the full list to
 * wait until it has been narrowed.
 */
package zuper.features.customers

import android.os.Looper
import android.widget.AutoCompleteTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.TestSession
import zuper.features.customers.CustomersWayIn.find
import zuper.features.customers.customerlisting.CustomerListingActivity
import zuper.features.customers.customerlisting.adapter.CustomerListAdapter
import zuper.features.customers.customerlisting.dialog.FilterDialogFragment

/** The customer listing as the dashboard's Customers card opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CustomerListingFlowTest {

    companion object {
        /**
         * One server for the whole class; each test's data changes stay on it for the tests that
         * follow.
         */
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
    fun signInWithTheCompanyConfiguration() {
        // With the trampoline, work subscribed on the IO scheduler runs at once on the calling
        // thread, so loads finish inside the main-looper idles that the tests drive.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        token = TestSession.signIn(server)
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    /**
     * With the default empty before, the first call just waits for any names; passing the full
     * list, for example both seeded names, makes the call wait until the list has changed.
     */
    private fun shown(screen: CustomerListingActivity, before: List<String> = emptyList()): List<String> {
        var names = emptyList<String>()
        TestSession.idleUntil {
            // The first RecyclerView found depth-first in the view tree is taken as the listing;
            // the names are read again on every poll.
            names = (find(screen.window.decorView, RecyclerView::class.java)!!.adapter as CustomerListAdapter).items.map { it.firstName }
            names.isNotEmpty() && names != before
        }
        // Returns the last names read, even if the wait ended without the condition being met.
        return names
    }

    @Test
    fun theListingLoadsTheServersCustomers() {
        val screen = CustomersWayIn.listing()
        val all = shown(screen)
        assertTrue(all.toString(), all.containsAll(listOf("Ada", "Grace")))

        // Invalidating and then idling makes the toolbar inflate its menu, so the search item and
        // its SearchView exist before they are looked up.
        screen.invalidateOptionsMenu()
        shadowOf(Looper.getMainLooper()).idle()
        val toolbar = find(screen.window.decorView, androidx.appcompat.widget.Toolbar::class.java)!!
        (toolbar.menu.findItem(CustomerViewIds.actionSearch).actionView as androidx.appcompat.widget.SearchView).setQuery("Ada", true)
        // Submitting the query is expected to leave exactly one matching name.
        assertEquals(listOf("Ada"), shown(screen, all))
    }

    @Test
    fun theFilterSheetsJobCountNarrowsTheList() {
        // A customer without jobs, whom a job count of 1-10 leaves out.
        TestSession.call(server, "api/customers", JSONObject().put("customer", JSONObject().put("customer_first_name", "Linus")), token)
        val screen = CustomersWayIn.listing()
        val all = shown(screen)
        shadowOf(screen).clickMenuItem(CustomerViewIds.actionFilter)
        shadowOf(Looper.getMainLooper()).idle()
        // The cast fails if the tag finds no fragment, which would mean the filter menu item did
        // not open the sheet.
        val sheet = screen.supportFragmentManager.findFragmentByTag("FILTER_DIALOG") as FilterDialogFragment
        val jobCount = sheet.requireView().findViewById<AutoCompleteTextView>(R.id.typeInput)
        // Finds the index of the "1-10" option in the dropdown's adapter; first throws if that
        // option is missing.
        val choice = (0 until jobCount.adapter.count).first { jobCount.adapter.getItem(it) == "1-10" }
        // Calls the listener directly with null parent and view, as a selection from the popup
        // would, since no popup is shown.
        jobCount.onItemClickListener.onItemClick(null, null, choice, 0L)
        sheet.requireView().findViewById<android.view.View>(R.id.saveButton).performClick()
        // Only the customers with jobs remain, in the same order as before.
        assertEquals(listOf("Ada", "Grace"), shown(screen, all))
    }

    @Test
    fun aQuickFilterNarrowsTheList() {
        val screen = CustomersWayIn.listing()
        val all = shown(screen)
        val chips = screen.findViewById<ChipGroup>(R.id.chipGroup)
        // The chips are added only after the screen loads, so the test waits for at least one.
        TestSession.idleUntil { chips.childCount > 0 }
        chips.getChildAt(0).performClick()
        assertEquals(listOf("Grace"), shown(screen, all))
    }
}
