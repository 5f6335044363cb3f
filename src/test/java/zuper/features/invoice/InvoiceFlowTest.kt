/*
 * Runs the invoice screens under Robolectric against a StubServer started anew for each test.
 * setUp signs in through TestSession and keeps the token for direct API calls that add or read
 * invoices. Screens are reached from the dashboard drawer, lists are awaited through their
 * LoadMoreAdapter items, and outcomes are checked on the server through invoice(), invoiceCount()
 * or filtered queries. The helpers build on each other: invoices() opens the list, detail() taps
 * its first row, option() and confirm() drive the detail's sheet and dialogs, filterBy() drives
 * the filter sheet, and pick() carries a picker screen's choice back to the form.
 */
package zuper.features.invoice

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.loadmore.LoadMoreAdapter
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import stubserver.TestSession
import stubserver.TestSession.idleUntil
import stubserver.TestSession.texts
import java.util.Calendar
import java.util.Locale
import zuper.features.customers.customerpicker.CustomerPickerActivity
import zuper.features.estimate_invoice_common.lineitem.SelectedEstimateItem
import zuper.features.invoice.invoicedetail.InvoiceDetailActivity
import zuper.features.invoice.invoicedetail.InvoiceDetailsFragment
import zuper.features.invoice.invoices.InvoicesActivity
import zuper.features.invoice.newinvoice.NewInvoiceActivity
import zuper.features.jobs.jobpicker.JobPickerActivity
import zuper.libraries.data.activity.Job
import zuper.libraries.data.customer.Customer2
import zuper.libraries.data.invoice.Invoice
import zuper.libraries.data_room.util.DateUtils2

/** The invoice list, detail and new-invoice screens as a person reaches them from the dashboard, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class InvoiceFlowTest {

    /**
     * Started in setUp and stopped in tearDown, so every test gets the server's starting data
     * again.
     */
    private lateinit var server: StubServer
    private lateinit var token: String

    @Before
    fun setUp() {
        server = StubServer.startOnFreePort()
        System.setProperty("selronia.server", server.baseUrl())
        // Used as the credential for every direct TestSession.call in this class.
        token = TestSession.signIn(server)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("selronia.server")
    }

    /**
     * Runs what is queued on the main looper once, with no waiting or retries.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reads one invoice's data object fresh from the server on every call.
     */
    private fun invoice(uid: String) = TestSession.call(server, "api/invoice/$uid", token = token).getJSONObject("data")

    /**
     * Counts only the first page of up to 50, so any count above 50 would be capped.
     */
    private fun invoiceCount() = TestSession.call(server, "api/invoice?page=1&count=50", token = token).getJSONArray("data").length()

    /** The list of [screen] once [done] holds for its rows. */
    private fun rows(screen: Activity, done: (List<Any?>) -> Boolean = { it.isNotEmpty() }): RecyclerView {
        // recyclerIn!! fails at once if the screen has no RecyclerView.
        val list = TestSession.recyclerIn(screen.window.decorView)!!
        // done gets the adapter's current items on each round. The assertion fails if done never
        // holds before idleUntil gives up.
        assertTrue(idleUntil { done((list.adapter as LoadMoreAdapter<*>).items) })
        return list
    }

    private fun invoices() = TestSession.fromDrawer(R.id.menu_dashboard_invoices, InvoicesActivity::class.java)

    private fun confirm() {
        // Waits until the newest dialog is a showing AlertDialog, then taps its positive button
        // and idles so that the click's work runs.
        assertTrue(idleUntil { ShadowDialog.getLatestDialog().let { it is AlertDialog && it.isShowing } })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** The list's first invoice (inv-1) opened with a tap, its details loaded. */
    private fun detail(): InvoiceDetailActivity {
        // Row 0 is expected to be inv-1, and the "#INV-1" title below is the sign that its details
        // have loaded.
        TestSession.tapRow(rows(invoices()), 0)
        val detail = TestSession.next(InvoiceDetailActivity::class.java)
        assertTrue(idleUntil { detail.supportActionBar?.title == "#INV-1" })
        return detail
    }

    /** Opens the detail's options sheet and taps the row that shows [word]. */
    private fun option(detail: InvoiceDetailActivity, row: Int, word: String) {
        shadowOf(detail).clickMenuItem(R.id.action_invoice_options)
        idle()
        // The sheet is found by its fragment tag. requireView throws if the sheet has no view yet.
        val sheet = (detail.supportFragmentManager.findFragmentByTag("INVOICE_OPTIONS_DIALOG") as DialogFragment).requireView()
        assertEquals(View.VISIBLE, sheet.findViewById<View>(row).visibility)
        // The row must be visible and show exactly [word], so the tap lands on the option that was
        // meant.
        assertEquals(listOf(word), texts(sheet.findViewById(row)))
        sheet.findViewById<View>(row).performClick()
        idle()
    }

    @Test
    fun aTaxedInvoicesDetailShowsItsTotals() {
        val details = detail().supportFragmentManager.fragments.single { it is InvoiceDetailsFragment }.requireView()
        // laidOut is applied to the totals list before its texts are read.
        val shown = texts(TestSession.laidOut(TestSession.recyclerIn(details)!!))
        // The checks fit a taxed subtotal of 80.00: 80.00 × 8.5% = 6.80, and 80.00 + 6.80 = 86.80.
        assertTrue(shown.toString(), "Sales tax" in shown && shown.any { it.startsWith("8.5% (") && it.endsWith("6.80)") })
        assertTrue(shown.toString(), shown.any { it.endsWith("86.80") })
    }

    @Test
    fun theOptionsSheetRecordsAPaymentRefusingAnEmptyAmountThenChangesTheStatus() {
        val detail = detail()
        option(detail, R.id.layoutMarkAsPaid, "Mark as paid")
        confirm()
        var payment: DialogFragment? = null
        // The payment sheet is looked up again on each round, and the wait ends once it has a
        // view.
        assertTrue(idleUntil { payment = detail.supportFragmentManager.findFragmentByTag("INVOICE_PAYMENT_FRAGMENT") as? DialogFragment; payment?.view != null })
        val form = payment!!.requireView()
        // The wait ends once the itemDropdownId field shows text, and only then is the form filled
        // in.
        assertTrue(idleUntil { form.findViewById<TextView>(R.id.itemDropdownId).text.isNotEmpty() })
        // The field with id itemQuantityInputId takes the reference and itemDescriptionInputId
        // takes the amount, as the checks below show.
        form.findViewById<TextView>(R.id.itemQuantityInputId).text = "RCPT-7"
        form.findViewById<TextView>(R.id.itemDescriptionInputId).text = ""
        form.findViewById<View>(R.id.itemAddButtonId).performClick()
        // No amount: the sheet stays and nothing is paid.
        assertTrue(payment!!.isAdded)
        assertEquals(0.0, invoice("inv-1").getDouble("amount_paid"), 0.0)
        form.findViewById<TextView>(R.id.itemDescriptionInputId).text = "50"
        form.findViewById<View>(R.id.itemAddButtonId).performClick()

        // Paying 50 of the total leaves part of the balance open, so the status becomes
        // PARTIALLY_PAID, not paid.
        assertTrue(idleUntil { invoice("inv-1").optDouble("amount_paid") > 0 })
        val stored = invoice("inv-1")
        assertEquals(50.0, stored.getDouble("amount_paid"), 0.0)
        assertEquals("PARTIALLY_PAID", stored.getString("invoice_status"))
        assertEquals("RCPT-7", stored.getJSONArray("payments").getJSONObject(0).getString("reference_no"))

        option(detail, R.id.layoutMarkAsBadDebt, "Mark as bad debt")
        confirm()
        assertTrue(idleUntil { invoice("inv-1").getString("invoice_status") == "BAD_DEBT" })
    }

    /** Opens the list's filter sheet, picks [label] in the dropdown that offers it, and applies the filter or, without [apply], dismisses the sheet. */
    private fun filterBy(list: InvoicesActivity, label: String, apply: Boolean = true) {
        // The filter sheet is found by its fragment tag, and its dialog's window is searched for
        // dropdowns.
        shadowOf(list).clickMenuItem(ViewIds.menuOptionFilter)
        idle()
        val filter = (list.supportFragmentManager.findFragmentByTag("FILTER_BOTTOM_SHEET_DIALOG") as DialogFragment).dialog!!
        // single() fails if no dropdown, or more than one, offers the label.
        val dropdown = dropdowns(filter.window!!.decorView).single { d -> (0 until d.adapter.count).any { d.adapter.getItem(it) == label } }
        val at = (0 until dropdown.adapter.count).single { dropdown.adapter.getItem(it) == label }
        // The dropdown's item listener is called directly with the label's position, with no popup
        // shown and a null parent.
        dropdown.onItemClickListener.onItemClick(null, dropdown, at, at.toLong())
        if (apply) filter.findViewById<View>(ViewIds.saveButtonId).performClick() else filter.cancel()
    }

    /**
     * Walks the view tree depth first and collects only AutoCompleteTextViews that have an
     * adapter.
     */
    private fun dropdowns(view: View): List<AutoCompleteTextView> = when (view) {
        is AutoCompleteTextView -> if (view.adapter != null) listOf(view) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { dropdowns(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun theStatusFilterNarrowsTheListToTheChosenStatus() {
        // Adds a second invoice for cust-2, so the unfiltered list has two rows.
        TestSession.call(server, "api/invoice", JSONObject().put("customer", "cust-2").put("invoice_date", "2026-01-05"), token)
        val list = invoices()
        rows(list) { it.size == 2 }
        // The status dropdown is the one that offers "Await payment".
        filterBy(list, "Await payment")
        val shown = rows(list) { it.size == 1 }
        // Only inv-1 is left, so the seeded invoice's status is not "Await payment".
        assertEquals("inv-1", (shown.adapter as LoadMoreAdapter<*>).items.map { (it as Invoice).invoiceUid }.single())

        // Reopened, "Draft" picked and the sheet dismissed unapplied: a pull to refresh still lists the invoice awaiting payment.
        val before = (shown.adapter as LoadMoreAdapter<*>).items.single()
        filterBy(list, "Draft", apply = false)
        // The cancelled sheet is let to finish before the refresh starts.
        idle()
        TestSession.pullToRefresh(list.findViewById(R.id.swipeRefresh))
        // The reloaded row is a new object, whichever invoice it is.
        val reloaded = rows(list) { it.singleOrNull().let { row -> row != null && row !== before } }
        assertEquals("inv-1", ((reloaded.adapter as LoadMoreAdapter<*>).items.single() as Invoice).invoiceUid)
    }

    @Test
    fun theThisWeekFilterKeepsTodaysInvoiceWhereWeeksStartOnMonday() {
        // The default locale is saved and then set to UK, where weeks start on Monday. finally
        // puts it back even when an assertion fails.
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.UK)
        try {
            val today = Calendar.getInstance()
            val uid = TestSession.call(server, "api/invoice", JSONObject().put("customer", "cust-2")
                .put("invoice_date", DateUtils2.formatIsoDate(today.time)), token).getJSONObject("data").getString("invoice_uid")
            // Thirty days back is always outside the current week, so that invoice must drop out
            // under "This week".
            today.add(Calendar.DAY_OF_MONTH, -30)
            val old = TestSession.call(server, "api/invoice", JSONObject().put("customer", "cust-2")
                .put("invoice_date", DateUtils2.formatIsoDate(today.time)), token).getJSONObject("data").getString("invoice_uid")
            val list = invoices()
            // The list starts with inv-1 plus the two invoices just added.
            rows(list) { it.size == 3 }
            filterBy(list, "This week")
            // The wait ends once the old invoice is gone, and today's invoice must still be
            // listed.
            val shown = rows(list) { rows -> rows.none { (it as Invoice).invoiceUid == old } }
            assertTrue((shown.adapter as LoadMoreAdapter<*>).items.any { (it as Invoice).invoiceUid == uid })
        } finally {
            Locale.setDefault(locale)
        }
    }

    /** Taps [field] of [screen], picks the row at [position] in the picker it opens, and hands the pick back. */
    private fun <T : Activity> pick(screen: Activity, field: Int, picker: Class<T>, position: (List<Any?>) -> Int) {
        screen.findViewById<View>(field).performClick()
        // The form started the picker for a result, and that intent is used to build the picker.
        val started = shadowOf(screen).nextStartedActivityForResult
        val opened = Robolectric.buildActivity(picker, started.intent).setup().get()
        val list = rows(opened)
        TestSession.tapRow(list, position((list.adapter as LoadMoreAdapter<*>).items))
        // The picker's own result code and intent are handed back to the form as if the picker had
        // finished.
        shadowOf(screen).receiveResult(started.intent, shadowOf(opened).resultCode, shadowOf(opened).resultIntent)
        idle()
    }

    @Test
    fun aNewInvoiceForACustomersJobNeedsALineItemThenIsSaved() {
        val before = invoiceCount()
        invoices().findViewById<View>(ViewIds.fab).performClick()
        val screen = TestSession.next(NewInvoiceActivity::class.java)
        // The customer picked here ends up as cust-1 on the saved invoice, as checked at the end
        // of the test.
        pick(screen, ViewIds.editCustomer, CustomerPickerActivity::class.java) { rows ->
            rows.indexOfFirst { (it as Customer2).firstName == "Ada" } }
        // The job picker offers the customer's jobs only.
        pick(screen, ViewIds.editJob, JobPickerActivity::class.java) { rows ->
            assertEquals(setOf("job-1", "job-3"), rows.map { (it as Job).jobUid }.toSet())
            rows.indexOfFirst { (it as Job).jobUid == "job-3" } }
        // Saving without a line item keeps the screen open and adds nothing on the server.
        screen.findViewById<View>(ViewIds.buttonCreate).performClick()
        idle()
        assertFalse(screen.isFinishing)
        assertEquals(before, invoiceCount())

        screen.findViewById<View>(ViewIds.textAddLineItem).performClick()
        val lineItem = shadowOf(screen).nextStartedActivityForResult
        val item = SelectedEstimateItem("prod-1", "Air filter", 2.0, 25.0, null, "P-100", null, 5.0, "loc-1", "Main warehouse")
        // Delivers the item the way the line-item screen would, as RESULT_OK with a
        // SELECTED_ESTIMATE_ITEM extra.
        shadowOf(screen).receiveResult(lineItem.intent, Activity.RESULT_OK, Intent().putExtra("SELECTED_ESTIMATE_ITEM", item))
        // The item is on the form before the second attempt to save.
        assertTrue(texts(TestSession.laidOut(TestSession.recyclerIn(screen.findViewById(ViewIds.itemList))!!)).contains("Air filter"))
        screen.findViewById<View>(ViewIds.buttonCreate).performClick()
        confirm()
        assertTrue(idleUntil { screen.isFinishing })
        // The query is filtered by job-3, so the first match is the new invoice for the job picked
        // above.
        val saved = TestSession.call(server, "api/invoice?page=1&count=50&filter.job=job-3", token = token).getJSONArray("data")
        assertEquals(before + 1, invoiceCount())
        assertEquals("cust-1", saved.getJSONObject(0).getJSONObject("customer").getString("customer_uid"))
    }

    @Test
    fun aNewInvoiceIsStillSavedAfterItsScreenIsRecreatedAsOnATurnOfThePhone() {
        val before = invoiceCount()
        val list = invoices()
        list.findViewById<View>(ViewIds.fab).performClick()
        // The screen keeps its state and is built again from it, as when the phone is turned.
        val screen = Robolectric.buildActivity(NewInvoiceActivity::class.java, shadowOf(list).nextStartedActivity).setup().recreate().get()
        pick(screen, ViewIds.editCustomer, CustomerPickerActivity::class.java) { rows ->
            rows.indexOfFirst { (it as Customer2).firstName == "Ada" } }
        screen.findViewById<View>(ViewIds.textAddLineItem).performClick()
        val lineItem = shadowOf(screen).nextStartedActivityForResult
        val item = SelectedEstimateItem("prod-1", "Air filter", 2.0, 25.0, null, "P-100", null, 5.0, "loc-1", "Main warehouse")
        shadowOf(screen).receiveResult(lineItem.intent, Activity.RESULT_OK, Intent().putExtra("SELECTED_ESTIMATE_ITEM", item))
        screen.findViewById<View>(ViewIds.buttonCreate).performClick()
        confirm()
        assertTrue(idleUntil { screen.isFinishing })
        // Exactly one invoice has been added even though the screen was rebuilt before it was
        // filled in.
        assertEquals(before + 1, invoiceCount())
    }
}
