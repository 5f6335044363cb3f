package zuper.features.estimate

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.selronia.android.employee.SelroNiaApp
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import stubserver.TestSession
import zuper.features.estimate.estimatedetail.EstimateDetailActivity
import zuper.features.estimate.estimatedetail.EstimateDetailFragment
import zuper.features.estimate.estimatedetail.EstimateNotesFragment
import zuper.features.estimate.estimates.EstimateListAdapter
import zuper.features.estimate.estimates.EstimatesActivity
import zuper.features.estimate.newestimate.NewEstimateActivity
import zuper.features.estimate_invoice_common.lineitem.SelectedEstimateItem
import zuper.libraries.data.customer.Customer2
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.navigation.NavigationKey

/** The estimate screens as the app's navigator opens them, signed in against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class EstimateFlowTest {

    private lateinit var server: StubServer
    private lateinit var token: String
    private val app get() = RuntimeEnvironment.getApplication() as SelroNiaApp

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        server = StubServer.startOnFreePort()
        System.setProperty("selronia.server", server.baseUrl())
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("selronia.server")
        RxJavaPlugins.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun estimates() = TestSession.call(server, "api/estimate", token = token).getJSONArray("data")
        .let { all -> (0 until all.length()).map { all.getJSONObject(it) } }

    private fun navigator() = Robolectric.buildActivity(EstimatesActivity::class.java).setup().get().screenNavigator

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun laidOut(recycler: RecyclerView): RecyclerView = recycler.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 4000)
    }

    /** Hands [data] back to the screen that [click] made the activity start for a result. */
    private fun answer(activity: Activity, click: View, data: Intent) {
        click.performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, data)
        idle()
    }

    @Test
    fun aNewEstimateNeedsACustomerAndLineItemsThenIsSavedWithTheTotalsItShowsAndListed() {
        token = TestSession.signIn(server)
        // The dashboard stores the company's currency when the app starts.
        AppPreferences(app).companyCurrency = "USD"
        val activity = Robolectric.buildActivity(NewEstimateActivity::class.java,
            navigator().createIntent(NavigationKey.MapKey())).setup().get()
        idle()
        val create = activity.findViewById<View>(R.id.buttonCreate)
        create.performClick()
        assertNotNull(activity.findViewById<TextInputLayout>(R.id.inputCustomer).error)
        answer(activity, activity.findViewById(R.id.editCustomer), Intent().putExtra("CUSTOMER_ITEM",
            Customer2().apply { uid = "cust-1"; firstName = "Ada"; lastName = "Lovelace" }))
        // Nor is one without line items: no confirmation is asked and nothing reaches the server.
        create.performClick()
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals(1, estimates().size)

        val addItem = activity.findViewById<View>(R.id.buttonAddItem)
        answer(activity, addItem, Intent().putExtra("SELECTED_ESTIMATE_ITEM",
            SelectedEstimateItem("prod-1", "Air filter", 2.0, 40.0, null, "P-100", null, 10.0)))
        answer(activity, addItem, Intent().putExtra("SELECTED_ESTIMATE_ITEM",
            SelectedEstimateItem("prod-2", "Service hour", 1.0, 30.0, null, "S-200", null, 0.0)))
        // 2 x 40 less 10, and 30: a subtotal of 100, with the company's 8.5% sales tax applied to it.
        assertTrue(activity.findViewById<TextView>(R.id.textSubtotal).text.endsWith("100.00"))
        assertTrue(activity.findViewById<TextView>(R.id.textDiscount).text.endsWith("10.00"))
        assertTrue(activity.findViewById<TextView>(R.id.textTotal).text.endsWith("108.50"))
        create.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(activity.isFinishing)
        val saved = estimates().single { it.getJSONObject("customer").getString("customer_uid") == "cust-1" }
        assertEquals(108.5, saved.getDouble("total"), 0.001)
        assertEquals(2, saved.getJSONArray("line_items").length())
        assertEquals("tax-1", saved.getJSONArray("tax").getJSONObject(0).getString("tax_uid"))

        val list = Robolectric.buildActivity(EstimatesActivity::class.java,
            navigator().createIntent(NavigationKey.TutorialKey())).setup().get()
        idle()
        val adapter = list.findViewById<RecyclerView>(R.id.recyclerView).adapter as EstimateListAdapter
        assertTrue(adapter.getItems().any { it.estimateUid == saved.getString("estimate_uid") })
    }

    @Test
    fun theDetailShowsTheServersEstimateAndAcceptingItReachesTheServerAndTheListsFilter() {
        token = TestSession.signIn(server, withConfig = false)
        val activity = Robolectric.buildActivity(EstimateDetailActivity::class.java,
            navigator().createIntent(NavigationKey.EstimateKey("est-1"))).setup().get()
        idle()
        assertEquals("#EST-1", activity.supportActionBar!!.title)
        val shown = texts(laidOut(activity.findViewById(R.id.listEstimates)))
        assertTrue(shown.toString(), "Air filter" in shown && "#EST-1" in shown)
        // The activities tab lists the history and hides its states.
        val history = activity.supportFragmentManager.fragments.single { it is EstimateDetailFragment }.requireView()
        assertTrue(history.findViewById<View>(R.id.recyclerView).isShown && !history.findViewById<View>(R.id.progressBar).isShown)

        shadowOf(activity).clickMenuItem(R.id.estimateOptions)
        idle()
        val options = activity.supportFragmentManager.findFragmentByTag("ESTIMATE_OPTIONS_DIALOG") as DialogFragment
        options.dialog!!.findViewById<View>(R.id.layout_skip_send_accept).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        val stored = TestSession.call(server, "api/estimate/est-1", token = token).getJSONObject("data")
        assertEquals("APPROVED", stored.getString("estimate_status"))

        // The list's filter sheet asks the server for the drafts only, which the accepted estimate no longer is.
        val list = Robolectric.buildActivity(EstimatesActivity::class.java,
            navigator().createIntent(NavigationKey.TutorialKey())).setup().get()
        idle()
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView).adapter as EstimateListAdapter
        assertEquals(listOf("est-1"), rows.getItems().map { it.estimateUid })
        assertEquals(View.VISIBLE, list.findViewById<View>(R.id.recyclerView).visibility)
        shadowOf(list).clickMenuItem(R.id.actionFilter)
        idle()
        val filter = (list.supportFragmentManager.findFragmentByTag("FILTER_BOTTOM_SHEET_DIALOG") as DialogFragment).dialog!!
        val status = filter.findViewById<AutoCompleteTextView>(R.id.dropdownStatus)
        status.onItemClickListener.onItemClick(null, status, 1, 1)
        filter.findViewById<View>(R.id.buttonApply).performClick()
        idle()
        assertEquals(View.GONE, list.findViewById<View>(R.id.recyclerView).visibility)
    }

    @Test
    fun theNotesTabShowsItsEmptyStateThenTheNoteAddedFromItReachesTheServerAndIsListed() {
        token = TestSession.signIn(server, withConfig = false)
        val activity = Robolectric.buildActivity(EstimateDetailActivity::class.java,
            navigator().createIntent(NavigationKey.EstimateKey("est-1"))).setup().get()
        idle()
        val notes = activity.supportFragmentManager.fragments.single { it is EstimateNotesFragment }.requireView()
        val empty = notes.findViewById<View>(R.id.stateTitle)
        val list = notes.findViewById<RecyclerView>(R.id.recycler)
        assertTrue(empty.isShown && !list.isShown)
        notes.findViewById<View>(R.id.recyclerAddFab).performClick()
        idle()
        val dialog = (activity.supportFragmentManager.findFragmentByTag("NEW_NOTE_FRAGMENT") as DialogFragment).requireView()
        dialog.findViewById<EditText>(R.id.edit_text).setText("Gate code 4417")
        dialog.findViewById<View>(R.id.positive_button).performClick()
        idle()
        val stored = TestSession.call(server, "api/estimate/est-1", token = token).getJSONObject("data").getJSONArray("notes")
        assertEquals("Gate code 4417", stored.getJSONObject(0).getString("content"))
        assertTrue(!empty.isShown && "Gate code 4417" in texts(laidOut(list)))
    }
}
