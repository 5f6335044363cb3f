/*
 * Exercises estimate and invoice screens reached from other features (mailing an estimate, a
 * customer's combined estimate/invoice list, the estimate and invoice pickers) under Robolectric
 * against a StubServer started for each test. setUp points the app at the server through the
 * selronia.server property and signs in; the token only serves the test's own reads of est-1's
 * status. No Rx scheduler is replaced here, so results that come back from the network are awaited
 * with idleUntil, while fromMenu retries a menu item until the screen it needs has started.
 */
package zuper.features.estimate_invoice_common

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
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
import stubserver.TestSession.idleUntil
import stubserver.TestSession.texts
import zuper.features.customers.customerdetail.CustomerDetailActivity
import zuper.features.customers.customerlisting.CustomerListingActivity
import zuper.features.estimate.estimatedetail.EstimateDetailActivity
import zuper.features.estimate.estimatepicker.EstimatePickerActivity
import zuper.features.estimate.estimates.EstimatesActivity
import zuper.features.estimate_invoice_common.estimateinvoice.EstimateInvoiceActivity
import zuper.features.estimate_invoice_common.share.ShareEstimateInvoiceActivity
import zuper.features.invoice.ViewIds as InvoiceIds
import zuper.features.invoice.invoicepicker.InvoicePickerActivity
import zuper.features.invoice.invoices.InvoicesActivity
import zuper.libraries.data.estimate.Estimate
import zuper.libraries.data.invoice.Invoice

/** The estimate/invoice list, the pickers and the share screen as a person reaches them from the dashboard, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class EstimateInvoiceScreensTest {

    private lateinit var server: StubServer
    private lateinit var token: String

    @Before
    fun setUp() {
        server = StubServer.startOnFreePort()
        System.setProperty("selronia.server", server.baseUrl())
        token = TestSession.signIn(server)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("selronia.server")
    }

    /**
     * Reads est-1's status straight from the server, to see whether a send took effect.
     */
    private fun estimateStatus() = TestSession.call(server, "api/estimate/est-1", token = token).getJSONObject("data").getString("estimate_status")

    /** Taps [item] of [screen]'s menu until it starts [next] (once the screen has loaded what the item needs), and opens that. */
    private fun <T : Activity> fromMenu(screen: Activity, item: Int, next: Class<T>): T {
        // True once the app's next started activity is of class next; peek leaves it queued for
        // TestSession.next.
        val started = { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()?.component?.className == next.name }
        // The || short-circuits: the menu item is clicked only while the screen has not started
        // yet, and is tried again each round, since a click before the data has loaded starts
        // nothing.
        assertTrue(idleUntil { started() || shadowOf(screen).clickMenuItem(item) && started() })
        return TestSession.next(next)
    }

    @Test
    fun anEstimateIsMailedOnlyToAValidAddress() {
        // Taps the first listed estimate in the list opened from the drawer.
        TestSession.tapListed(TestSession.fromDrawer(R.id.menu_dashboard_estimates, EstimatesActivity::class.java).window.decorView)
        val detail = TestSession.next(EstimateDetailActivity::class.java)
        var options: DialogFragment? = null
        assertTrue(idleUntil { shadowOf(detail).clickMenuItem(R.id.estimateOptions)
            // Clicks the options menu again until the sheet fragment exists, since it may not
            // appear before the detail has loaded.
            options = detail.supportFragmentManager.findFragmentByTag("ESTIMATE_OPTIONS_DIALOG") as DialogFragment?; options != null })
        options!!.dialog!!.findViewById<View>(R.id.layout_share).performClick()
        val activity = TestSession.next(ShareEstimateInvoiceActivity::class.java)
        // The share screen opens with its note prefilled.
        assertEquals("Quote #1", activity.findViewById<TextView>(R.id.note_input).text.toString())

        activity.findViewById<TextView>(R.id.amount_input).text = "not-an-address"
        // With an address that isn't valid, pressing submit leaves est-1 at DRAFT.
        activity.findViewById<TextView>(R.id.submit_button).performClick()
        assertEquals("DRAFT", estimateStatus())

        activity.findViewById<TextView>(R.id.amount_input).text = "buyer@example.com"
        activity.findViewById<TextView>(R.id.submit_button).performClick()
        // A valid address lets the send go through; the screen finishes once the server replies.
        assertTrue(idleUntil { activity.isFinishing })
        assertEquals("AWAIT_RESPONSE", estimateStatus())
    }

    @Test
    fun aCustomersEstimatesAndInvoicesAreListedFromTheServer() {
        // Grace Hopper (cust-2), the list's second customer.
        TestSession.tapListed(TestSession.fromDrawer(R.id.menu_dashboard_customers, CustomerListingActivity::class.java).window.decorView, 1)
        val detail = TestSession.next(CustomerDetailActivity::class.java)
        // The customer detail's menu opens EstimateInvoiceActivity once the customer has loaded.
        val activity = fromMenu(detail, R.id.action_estimate_invoices, EstimateInvoiceActivity::class.java)
        assertTrue(idleUntil { "#EST-1" in texts(activity.window.decorView) })
        // The invoice side is present too; the failure message prints every text found.
        assertTrue(texts(activity.window.decorView).toString(), "Invoices" in texts(activity.window.decorView))
    }

    private fun pickFirstRow(activity: Activity): android.content.Intent {
        // Taps the first listed row; a picker finishes at once with the choice in its result
        // intent.
        TestSession.tapListed(activity.window.decorView)
        assertTrue(activity.isFinishing)
        return shadowOf(activity).resultIntent
    }

    @Test
    fun theEstimatePickerListsTheServersEstimatesAndHandsBackTheChosenOne() {
        // The invoice list's filter picks an estimate to filter by.
        val list = TestSession.fromDrawer(R.id.menu_dashboard_invoices, InvoicesActivity::class.java)
        shadowOf(list).clickMenuItem(InvoiceIds.menuOptionFilter)
        shadowOf(Looper.getMainLooper()).idle()
        val filter = (list.supportFragmentManager.findFragmentByTag("FILTER_BOTTOM_SHEET_DIALOG") as DialogFragment).dialog!!
        // Clicking the InvoiceIds.quantityInputId view in the filter sheet starts the estimate
        // picker for a result.
        filter.findViewById<View>(InvoiceIds.quantityInputId).performClick()
        val started = shadowOf(list).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(EstimatePickerActivity::class.java, started.intent).setup().get()
        // The chosen estimate comes back as a parcelable under ESTIMATE_ITEM.
        val picked = pickFirstRow(picker).getParcelableExtra<Estimate>("ESTIMATE_ITEM")!!
        assertEquals("est-1", picked.estimateUid)
        // The picker's own result code and intent are passed back against the intent the list
        // started.
        shadowOf(list).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        // The filter field then shows the estimate's number.
        assertEquals("#1", filter.findViewById<TextView>(InvoiceIds.quantityInputId).text.toString())
    }

    @Test
    fun theInvoicePickerListsTheServersInvoicesAndHandsBackTheChosenOne() {
        // Opened as its navigator key does: only an invoice-lookup custom field opens it, and the seed company has none.
        val activity = Robolectric.buildActivity(InvoicePickerActivity::class.java,
            InvoicePickerActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        // The chosen invoice comes back under INVOICE_ITEM.
        val picked = pickFirstRow(activity).getParcelableExtra<Invoice>("INVOICE_ITEM")!!
        assertEquals("inv-1", picked.invoiceUid)
    }
}
