package zuper.features.invoice

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import app.loadmore.LoadMoreAdapter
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
import stubserver.StubServer
import stubserver.TestSession
import zuper.features.estimate_invoice_common.lineitem.SelectedEstimateItem
import zuper.features.invoice.invoicedetail.InvoiceDetailActivity
import zuper.features.invoice.invoicedetail.InvoiceDetailViewModel
import zuper.features.invoice.invoicepicker.InvoicePickerActivity
import zuper.features.invoice.invoices.InvoicesActivity
import zuper.features.invoice.newinvoice.NewInvoiceActivity
import zuper.libraries.core.base.BaseActivity
import zuper.libraries.data.customer.Customer
import zuper.libraries.data.invoice.Invoice
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.navigation.NavigationKey

/** The invoice list, detail and new-invoice screens as the navigator opens them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class InvoiceFlowTest {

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

    private fun open(key: NavigationKey): Intent =
        Robolectric.buildActivity(InvoicePickerActivity::class.java).setup().get().screenNavigator.createIntent(key)

    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun recyclerIn(view: View): RecyclerView? = (view as? RecyclerView)?.takeIf { it.adapter != null }
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recyclerIn(g.getChildAt(it)) } }

    private fun invoice(uid: String) = TestSession.call(server, "api/invoice/$uid", token = token).getJSONObject("data")

    private fun invoiceCount() = TestSession.call(server, "api/invoice?page=1&count=50", token = token).getJSONArray("data").length()

    @Test
    fun theListShowsTheServersInvoices() {
        val screen = Robolectric.buildActivity(InvoicesActivity::class.java, open(NavigationKey.HelpKey())).setup().get()
        val adapter = recyclerIn(screen.window.decorView)!!.adapter as LoadMoreAdapter<*>
        waitUntil { adapter.items.isNotEmpty() }
        assertEquals(listOf("inv-1"), adapter.items.map { (it as Invoice).invoiceUid })
    }

    @Test
    fun aPaymentRecordedOnAnInvoiceReachesTheServer() {
        val screen = Robolectric.buildActivity(InvoiceDetailActivity::class.java,
            open(NavigationKey.InvoiceKey("inv-1", true))).setup().get()
        val viewModel = ViewModelProvider(screen)[InvoiceDetailViewModel::class.java]
        waitUntil { viewModel.invoiceDetailResult.value?.data != null }

        viewModel.documentName.value = "PAID"
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        var payment: DialogFragment? = null
        waitUntil { payment = screen.supportFragmentManager.findFragmentByTag("INVOICE_PAYMENT_FRAGMENT") as? DialogFragment; payment?.view != null }
        val form = payment!!.requireView()
        waitUntil { form.findViewById<TextView>(R.id.itemDropdownId).text.isNotEmpty() }
        form.findViewById<TextView>(R.id.itemDescriptionInputId).text = "50"
        form.findViewById<TextView>(R.id.itemQuantityInputId).text = "RCPT-7"
        form.findViewById<View>(R.id.itemAddButtonId).performClick()

        waitUntil { invoice("inv-1").optDouble("amount_paid") > 0 }
        val stored = invoice("inv-1")
        assertEquals(50.0, stored.getDouble("amount_paid"), 0.0)
        assertEquals("PARTIALLY_PAID", stored.getString("invoice_status"))
        assertEquals("RCPT-7", stored.getJSONArray("payments").getJSONObject(0).getString("reference_no"))
    }

    private fun newInvoiceScreen(key: NavigationKey): NewInvoiceActivity {
        // The dashboard stores the company's currency, which the line-item list shows.
        AppPreferences(RuntimeEnvironment.getApplication()).setCompanyCurrency("USD")
        val screen = Robolectric.buildActivity(NewInvoiceActivity::class.java, open(key)).setup().get()
        waitUntil { screen.findViewById<TextView>(R.id.discountField).text.isNotEmpty() }
        return screen
    }

    private fun customerKey() = NavigationKey.CustomerSummaryKey(Gson().fromJson(
        TestSession.call(server, "api/customers/cust-1", token = token).getJSONObject("data").toString(), Customer::class.java))

    private fun createAndConfirm(screen: NewInvoiceActivity) {
        screen.findViewById<View>(R.id.submitButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitUntil { screen.isFinishing }
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aNewInvoiceWithALineItemIsSavedAtTheServer() {
        val before = invoiceCount()
        val screen = newInvoiceScreen(customerKey())
        screen.findViewById<View>(R.id.subheaderLabel).performClick()
        val lineItem = shadowOf(screen).nextStartedActivityForResult
        val item = SelectedEstimateItem("prod-1", "Air filter", 2.0, 25.0, null, "P-100", null, 5.0, "loc-1", "Main warehouse")
        shadowOf(screen).receiveResult(lineItem.intent, Activity.RESULT_OK, Intent().putExtra("SELECTED_ESTIMATE_ITEM", item))

        createAndConfirm(screen)
        assertEquals(before + 1, invoiceCount())
    }

    @Test
    fun aNewInvoiceWithoutLineItemsIsRefused() {
        val before = invoiceCount()
        val screen = newInvoiceScreen(customerKey())
        screen.findViewById<View>(R.id.submitButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(screen.isFinishing)
        assertEquals(before, invoiceCount())
    }

    @Test
    fun anEstimateConvertedToAnInvoiceIsSavedWithItsLineItems() {
        val screen = newInvoiceScreen(NavigationKey.EstimateIdKey("est-1"))
        waitUntil { (recyclerIn(screen.findViewById(R.id.itemList))?.adapter?.itemCount ?: 0) > 0 }
        createAndConfirm(screen)
        val invoices = TestSession.call(server, "api/invoice?page=1&count=50&filter.estimate=est-1", token = token).getJSONArray("data")
        assertEquals(1, invoices.length())
        assertEquals(2, invoices.getJSONObject(0).getJSONArray("line_items").length())
        assertTrue(TestSession.call(server, "api/estimate/est-1", token = token).getJSONObject("data").getBoolean("is_converted"))
    }
}
