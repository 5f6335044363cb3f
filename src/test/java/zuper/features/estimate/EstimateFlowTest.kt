/*
 * Drives the estimate screens under Robolectric against a StubServer started for each test, and
 * checks both what the views show and what the server then holds. setUp points the app at that
 * server through the selronia.server property and signs in. The token it gets is used only by the
 * test's own direct reads, estimates() and estimate(), which check outcomes. The helpers chain
 * screens the way taps would: list opens EstimatesActivity from the drawer, newEstimate and detail
 * open the next screen from the intent the previous one started, and option, confirm, accept and
 * answer push sheets, dialogs and activity results through. Each helper idles the main looper so
 * posted work has run before the next assertion. Most tests start from est-1, the one estimate the
 * server lists before anything is created.
 */
package zuper.features.estimate

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import stubserver.StubServer
import stubserver.TestSession
import stubserver.TestSession.texts
import zuper.features.estimate.estimatedetail.EstimateDetailActivity
import zuper.features.estimate.estimatedetail.EstimateDetailFragment
import zuper.features.estimate.estimatedetail.EstimateNotesFragment
import zuper.features.estimate.estimates.EstimateListAdapter
import zuper.features.estimate.estimates.EstimatesActivity
import zuper.features.estimate.newestimate.NewEstimateActivity
import zuper.features.estimate_invoice_common.lineitem.AddEstimateItemActivity
import zuper.features.estimate_invoice_common.lineitem.LineItemListAdapter
import zuper.features.estimate_invoice_common.lineitem.SelectedEstimateItem
import zuper.libraries.data.customer.Customer2
import zuper.libraries.data.product.Product
import zuper.features.invoice.ViewIds as InvoiceIds
import zuper.features.invoice.newinvoice.NewInvoiceActivity
import zuper.libraries.utils.StorageUtils

/** The estimate screens as a person reaches them from the dashboard's drawer, signed in against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class EstimateFlowTest {

    /**
     * Created in setUp and stopped in tearDown, so each test method gets its own server instance.
     */
    private lateinit var server: StubServer
    /**
     * Passed to TestSession.call for the test's direct checks of server state, not to the screens
     * under test.
     */
    private lateinit var token: String

    @Before
    fun setUp() {
        // Routes work the app puts on the RxJava io scheduler onto the calling thread instead of a
        // pool, so idling the main looper can drive a request through to its result; tearDown
        // resets this.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        server = StubServer.startOnFreePort()
        // Set before any activity is built, so the screens opened later talk to this test's port;
        // tearDown clears it.
        System.setProperty("selronia.server", server.baseUrl())
        token = TestSession.signIn(server)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("selronia.server")
        // Undoes the io scheduler handler installed in setUp.
        RxJavaPlugins.reset()
    }

    /**
     * Runs every task queued on the main looper, including ones posted by the click or result that
     * just ran; helpers call it so views reflect that work before they are read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Reads the server's estimate list and turns its data array into a Kotlin list of JSONObject;
     * the first test uses its size to tell whether a save reached the server.
     */
    private fun estimates() = TestSession.call(server, "api/estimate", token = token).getJSONArray("data")
        .let { all -> (0 until all.length()).map { all.getJSONObject(it) } }

    /**
     * Reads est-1 straight from the server; tests use it to see the effect of accept, edit,
     * convert, PDF and note actions.
     */
    private fun estimate() = TestSession.call(server, "api/estimate/est-1", token = token).getJSONObject("data")

    /**
     * Idles after opening so the list's first load has been applied before callers read rows.
     */
    private fun list() = TestSession.fromDrawer(R.id.menu_dashboard_estimates, EstimatesActivity::class.java).also { idle() }

    /** The new-estimate form, opened by the list's add button. */
    private fun newEstimate(): NewEstimateActivity {
        val list = list()
        list.findViewById<View>(R.id.fab).performClick()
        // Builds the form from the exact intent the list started for a result, and setup() takes
        // it to the resumed state.
        return Robolectric.buildActivity(NewEstimateActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent).setup().get().also { idle() }
    }

    /**
     * The cast fails if the recycler holds any other adapter; tests read rows through its
     * getItems().
     */
    private fun rows(list: EstimatesActivity) = list.findViewById<RecyclerView>(R.id.recyclerView).adapter as EstimateListAdapter

    /** The list's estimate (est-1) opened with a tap. */
    private fun detail(list: EstimatesActivity = list()): EstimateDetailActivity {
        // Taps position 0; next() then returns the EstimateDetailActivity that the tap started.
        TestSession.tapRow(list.findViewById(R.id.recyclerView), 0)
        return TestSession.next(EstimateDetailActivity::class.java).also { idle() }
    }

    /** Taps [row] of the detail's options sheet. */
    private fun option(detail: EstimateDetailActivity, row: Int) {
        // The sheet is a DialogFragment tagged ESTIMATE_OPTIONS_DIALOG that exists only after the
        // looper idles; row is a view id inside its dialog, not a position.
        shadowOf(detail).clickMenuItem(R.id.estimateOptions)
        idle()
        (detail.supportFragmentManager.findFragmentByTag("ESTIMATE_OPTIONS_DIALOG") as DialogFragment).dialog!!.findViewById<View>(row).performClick()
        idle()
    }

    private fun confirm() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Accepts without sending: the customer's signature screen opens first (handed back as it returns), then the confirmation. */
    private fun accept(detail: EstimateDetailActivity) {
        option(detail, R.id.layout_skip_send_accept)
        // RESULT_OK with an empty Intent is enough for the detail to move on to the confirmation
        // dialog that confirm() presses.
        shadowOf(detail).receiveResult(shadowOf(detail).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        idle()
        confirm()
        // Checks the server rather than the screen, so a test that builds on an approved estimate
        // stops here if accepting failed.
        assertEquals("APPROVED", estimate().getString("estimate_status"))
    }

    /** Hands [data] back to the screen that [click] made the activity start for a result. */
    private fun answer(activity: Activity, click: View, data: Intent) {
        click.performClick()
        // Read right after the click, because it takes the next started-for-result entry; the
        // result is then matched back to the screen by that same intent.
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data)
        idle()
    }

    @Test
    fun aNewEstimateNeedsACustomerAndLineItemsThenIsSavedWithTheTotalsItShowsAndListed() {
        val list = list()
        list.findViewById<View>(R.id.fab).performClick()
        val started = shadowOf(list).nextStartedActivityForResult
        val activity = Robolectric.buildActivity(NewEstimateActivity::class.java, started.intent).setup().get()
        idle()
        // The remarks start as the company's default remarks.
        assertEquals("Valid for 30 days", activity.findViewById<EditText>(R.id.editRemarks).text.toString())
        val create = activity.findViewById<View>(R.id.buttonCreate)
        create.performClick()
        // Pressing create with no customer sets an error on the customer field's TextInputLayout.
        assertNotNull(activity.findViewById<TextInputLayout>(R.id.inputCustomer).error)
        // The customer picker's result is a Customer2 under CUSTOMER_ITEM, with only its uid and
        // name filled.
        answer(activity, activity.findViewById(R.id.editCustomer), Intent().putExtra("CUSTOMER_ITEM",
            Customer2().apply { uid = "cust-1"; firstName = "Ada"; lastName = "Lovelace" }))
        // Nor is one without line items: no confirmation is asked and nothing reaches the server.
        val shown = ShadowDialog.getLatestDialog()
        create.performClick()
        assertSame(shown, ShadowDialog.getLatestDialog())
        // The server still lists only est-1, so nothing was posted.
        assertEquals(1, estimates().size)

        val addItem = activity.findViewById<View>(R.id.buttonAddItem)
        // Quantity 2 at 40 with a discount of 10, giving the 70 counted in the totals below.
        answer(activity, addItem, Intent().putExtra("SELECTED_ESTIMATE_ITEM",
            SelectedEstimateItem("prod-1", "Air filter", 2.0, 40.0, null, "P-100", null, 10.0)))
        answer(activity, addItem, Intent().putExtra("SELECTED_ESTIMATE_ITEM",
            SelectedEstimateItem("prod-2", "Service hour", 1.0, 30.0, null, "S-200", null, 0.0)))
        val rows = texts(TestSession.laidOut(activity.findViewById(R.id.recyclerLineItems)))
        assertTrue(rows.toString(), "Air filter" in rows && "Service hour" in rows)
        // 2 x 40 less 10, and 30: a subtotal of 100, with the company's 8.5% sales tax applied to it.
        assertTrue(activity.findViewById<TextView>(R.id.textSubtotal).text.endsWith("100.00"))
        assertTrue(activity.findViewById<TextView>(R.id.textDiscount).text.endsWith("10.00"))
        // 100 plus 8.5% of it gives 108.50; endsWith keeps the currency prefix out of the check.
        assertTrue(activity.findViewById<TextView>(R.id.textTotal).text.endsWith("108.50"))
        // The form is complete this time, so a confirmation appears and confirm() accepts it.
        create.performClick()
        confirm()
        assertTrue(activity.isFinishing)
        // single() fails if no saved estimate, or more than one, has cust-1, so the save happened
        // exactly once.
        val saved = estimates().single { it.getJSONObject("customer").getString("customer_uid") == "cust-1" }
        assertEquals(108.5, saved.getDouble("total"), 0.001)
        assertEquals(2, saved.getJSONArray("line_items").length())
        // The company's tax is stored on the estimate by its uid.
        assertEquals("tax-1", saved.getJSONArray("tax").getJSONObject(0).getString("tax_uid"))

        // The list learns of the new estimate only through the form's result, which is delivered
        // here against the intent the list started.
        shadowOf(list).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(activity).resultIntent)
        idle()
        assertTrue(rows(list).getItems().any { it.estimateUid == saved.getString("estimate_uid") })
    }

    @Test
    fun aNewEstimateScreenIsRecreatedWithItsForm() {
        val list = list()
        list.findViewById<View>(R.id.fab).performClick()
        val screen = Robolectric.buildActivity(NewEstimateActivity::class.java, shadowOf(list).nextStartedActivityForResult.intent).setup()
        idle()
        // As on a turn of the device: the screen is built again from its saved state.
        screen.recreate()
        idle()
        // The remarks are still there after recreation.
        assertEquals("Valid for 30 days", screen.get().findViewById<EditText>(R.id.editRemarks).text.toString())
    }

    @Test
    fun aLineItemEditedToAnotherProductKeepsItsQuantity() {
        val activity = newEstimate()
        // Starts from prod-2 at quantity 2.
        answer(activity, activity.findViewById(R.id.buttonAddItem), Intent().putExtra("SELECTED_ESTIMATE_ITEM",
            SelectedEstimateItem("prod-2", "Service hour", 2.0, 80.0, null, "S-200", null, 0.0)))
        TestSession.laidOut(activity.findViewById(R.id.recyclerLineItems))
            .findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.editButton).performClick()
        val edit = shadowOf(activity).nextStartedActivityForResult.intent
        val item = Robolectric.buildActivity(AddEstimateItemActivity::class.java, edit).setup().get().also { idle() }
        // Parsed with Gson into the same Product type that the product picker hands back.
        val product = Gson().fromJson(TestSession.call(server, "api/product/prod-1", token = token).getJSONObject("data").toString(), Product::class.java)
        answer(item, item.findViewById(R.id.productLabel), Intent().putExtra("PRODUCT_ITEM", product))
        // The label is built as "#" plus the product code, " - " and the name.
        assertEquals("#P-100 - Air filter", item.findViewById<TextView>(R.id.productLabel).text.toString())
        item.findViewById<View>(R.id.saveButton).performClick()
        assertTrue(item.isFinishing)
        // The returned item has the new product but keeps the earlier quantity of 2.
        val saved = shadowOf(item).resultIntent.getParcelableExtra<SelectedEstimateItem>("SELECTED_ESTIMATE_ITEM")!!
        assertEquals("prod-1", saved.productUid)
        assertEquals(2.0, saved.quantity, 0.0)
    }

    @Test
    fun aLineItemsDeleteTappedTwiceRemovesOnlyThatItem() {
        val activity = newEstimate()
        for (name in listOf("Air filter", "Service hour"))
            // Two items with no product, each quantity 1 at 40.
            answer(activity, activity.findViewById(R.id.buttonAddItem), Intent().putExtra("SELECTED_ESTIMATE_ITEM",
                SelectedEstimateItem(null, name, 1.0, 40.0, null, null, null, 0.0)))
        val delete = TestSession.laidOut(activity.findViewById(R.id.recyclerLineItems))
            .findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.deleteButton)
        delete.performClick()
        // The same view is clicked twice before any idle; only row 0's item may go, not also the
        // item that moves up into position 0.
        delete.performClick()
        idle()
        assertEquals(listOf("Service hour"), (TestSession.recyclerIn(activity.findViewById(R.id.recyclerLineItems))!!.adapter as LineItemListAdapter).getItems().map { it.name })
    }

    @Test
    fun theDetailShowsTheServersEstimateAndAcceptingItReachesTheServerAndTheListsFilter() {
        val list = list()
        // Before any change the server lists est-1 alone.
        assertEquals(listOf("est-1"), rows(list).getItems().map { it.estimateUid })
        val activity = detail(list)
        assertEquals("#EST-1", activity.supportActionBar!!.title)
        val shown = texts(TestSession.laidOut(activity.findViewById(R.id.listEstimates)))
        assertTrue(shown.toString(), "Air filter" in shown && "#EST-1" in shown)
        // The activities tab lists the history and hides its states.
        val history = activity.supportFragmentManager.fragments.single { it is EstimateDetailFragment }.requireView()
        // isShown needs the view and all its ancestors visible, so this also shows the tab itself
        // is displayed.
        assertTrue(history.findViewById<View>(R.id.recyclerView).isShown && !history.findViewById<View>(R.id.progressBar).isShown)
        accept(activity)

        // The list's filter sheet asks the server for the drafts only, which the accepted estimate no longer is.
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.recyclerView).visibility)
        shadowOf(list).clickMenuItem(R.id.actionFilter)
        idle()
        val filter = (list.supportFragmentManager.findFragmentByTag("FILTER_BOTTOM_SHEET_DIALOG") as DialogFragment).dialog!!
        val status = filter.findViewById<AutoCompleteTextView>(R.id.dropdownStatus)
        // Calls the dropdown's listener with position 1 directly, as a tap on that entry would.
        status.onItemClickListener.onItemClick(null, status, 1, 1)
        filter.findViewById<View>(R.id.buttonApply).performClick()
        idle()
        // GONE means no row matched the applied filter, because est-1 is now approved.
        assertEquals(View.GONE, list.findViewById<View>(R.id.recyclerView).visibility)

        // Reopened, "Approved" picked and the sheet dismissed unapplied: a pull to refresh still asks for the drafts.
        shadowOf(list).clickMenuItem(R.id.actionFilter)
        idle()
        val reopened = (list.supportFragmentManager.findFragmentByTag("FILTER_BOTTOM_SHEET_DIALOG") as DialogFragment).dialog!!
        reopened.findViewById<AutoCompleteTextView>(R.id.dropdownStatus).let { it.onItemClickListener.onItemClick(null, it, 3, 3) }
        // cancel() dismisses the sheet without pressing Apply.
        reopened.cancel()
        idle()
        TestSession.pullToRefresh(list.findViewById(R.id.refreshLayout))
        idle()
        // Still GONE, so the refresh used the applied filter and not the unapplied choice.
        assertEquals(View.GONE, list.findViewById<View>(R.id.recyclerView).visibility)
    }

    @Test
    fun anEstimateEditedToAddALineItemKeepsItsRemarks() {
        val detail = detail()
        // The edit option opens NewEstimateActivity filled from est-1.
        option(detail, R.id.layout_edit)
        val screen = TestSession.next(NewEstimateActivity::class.java)
        // est-1's two line items load into the form asynchronously, so the test waits until the
        // adapter holds 2.
        assertTrue(TestSession.idleUntil { (TestSession.recyclerIn(screen.findViewById(R.id.recyclerLineItems))?.adapter?.itemCount ?: 0) == 2 })
        answer(screen, screen.findViewById(R.id.buttonAddItem), Intent().putExtra("SELECTED_ESTIMATE_ITEM",
            SelectedEstimateItem(null, "Call-out fee", 1.0, 40.0, null, null, null, 0.0)))
        screen.findViewById<View>(R.id.buttonCreate).performClick()
        confirm()
        // 3 is the two loaded items plus the one added.
        assertTrue(TestSession.idleUntil { estimate().getJSONArray("line_items").length() == 3 })
        // The remarks are sent back as the server had them.
        assertEquals("Keep these remarks", estimate().getString("remarks"))
    }

    @Test
    fun anAcceptedEstimateConvertedToAnInvoiceIsSavedWithItsLineItems() {
        val detail = detail()
        accept(detail)
        // Conversion is run on the estimate accepted just above.
        option(detail, R.id.layout_convert_to_invoice)
        val screen = TestSession.next(NewInvoiceActivity::class.java)
        // Waits until the invoice form has loaded line items from the estimate.
        assertTrue(TestSession.idleUntil { (TestSession.recyclerIn(screen.findViewById(InvoiceIds.itemList))?.adapter?.itemCount ?: 0) > 0 })
        screen.findViewById<View>(InvoiceIds.buttonCreate).performClick()
        idle()
        confirm()
        assertTrue(TestSession.idleUntil { screen.isFinishing })
        // Lists invoices filtered by estimate est-1, first page of up to 50.
        val invoices = TestSession.call(server, "api/invoice?page=1&count=50&filter.estimate=est-1", token = token).getJSONArray("data")
        assertEquals(1, invoices.length())
        // Both of est-1's line items were carried over to the invoice.
        assertEquals(2, invoices.getJSONObject(0).getJSONArray("line_items").length())
        // The server also marks the estimate as converted.
        assertTrue(estimate().getBoolean("is_converted"))
    }

    @Test
    fun savedAsPdfTheEstimateIsWrittenAsAPdfAndNotSent() {
        // The device's storage is mounted, where the app keeps its documents.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val detail = detail()
        option(detail, R.id.layout_download_pdf)
        // The file sits under the app's documents folder and is named after the estimate's uid.
        val file = StorageUtils.getFileInStorageDir(detail, "/Sample App/Media/Sample App Documents", "/est-1.pdf")
        // Written in the background, so the test waits until the file has content.
        assertTrue(TestSession.idleUntil { file.length() > 0 })
        // ISO-8859-1 maps each byte to one char, so take(4) is the first four bytes, which start
        // every PDF.
        assertEquals("%PDF", file.readText(Charsets.ISO_8859_1).take(4))
        // The status stays DRAFT after the PDF is saved.
        assertEquals("DRAFT", estimate().getString("estimate_status"))
    }

    @Test
    fun theNotesTabShowsItsEmptyStateThenTheNoteAddedFromItReachesTheServerAndIsListed() {
        val activity = detail()
        // The notes tab is the one EstimateNotesFragment among the activity's fragments.
        val notes = activity.supportFragmentManager.fragments.single { it is EstimateNotesFragment }.requireView()
        val empty = notes.findViewById<View>(R.id.stateTitle)
        val list = notes.findViewById<RecyclerView>(R.id.recycler)
        // With no notes yet, the empty-state title shows and the list is hidden.
        assertTrue(empty.isShown && !list.isShown)
        notes.findViewById<View>(R.id.recyclerAddFab).performClick()
        idle()
        // The new-note dialog is a fragment tagged NEW_NOTE_FRAGMENT, and its own view holds the
        // input and buttons.
        val dialog = (activity.supportFragmentManager.findFragmentByTag("NEW_NOTE_FRAGMENT") as DialogFragment).requireView()
        dialog.findViewById<EditText>(R.id.edit_text).setText("Gate code 4417")
        dialog.findViewById<View>(R.id.positive_button).performClick()
        idle()
        // The first note on the server is the one just entered.
        val stored = estimate().getJSONArray("notes")
        assertEquals("Gate code 4417", stored.getJSONObject(0).getString("content"))
        // After the save the empty state is hidden and the note's text appears in the list.
        assertTrue(!empty.isShown && "Gate code 4417" in texts(TestSession.laidOut(list)))
    }
}
