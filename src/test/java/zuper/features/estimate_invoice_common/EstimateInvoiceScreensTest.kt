package zuper.features.estimate_invoice_common

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.loadmore.LoadMoreAdapter
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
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
import zuper.features.estimate.estimatepicker.EstimatePickerActivity
import zuper.features.estimate_invoice_common.estimateinvoice.EstimateInvoiceActivity
import zuper.features.estimate_invoice_common.share.ShareEstimateInvoiceActivity
import zuper.features.invoice.invoicepicker.InvoicePickerActivity
import zuper.libraries.data.customer.Customer
import zuper.libraries.data.estimate.Estimate
import zuper.libraries.data.invoice.Invoice
import zuper.libraries.data.prefs.AppPreferences

/** The estimate/invoice list, the pickers and the share screen as the app wires them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class EstimateInvoiceScreensTest {

    private lateinit var server: StubServer
    private lateinit var token: String
    private val http = OkHttpClient()

    @Before
    fun setUp() {
        server = StubServer.startOnFreePort()
        System.setProperty("selronia.server", server.baseUrl())
        val login = JSONObject().put("company_login_name", "northwind")
            .put("email", "sam.rivera@northwind.example").put("password", "field-pass-1")
        val reply = http.newCall(Request.Builder().url(server.baseUrl().trimEnd('/') + "/api/user/login")
            .post(login.toString().toRequestBody("application/json".toMediaType())).build()).execute()
        token = JSONObject(reply.body!!.string()).getString("auth_token")
        AppPreferences(RuntimeEnvironment.getApplication()).setApiAccessToken(token)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("selronia.server")
    }

    private fun estimateStatus(): String {
        val reply = http.newCall(Request.Builder().url(server.baseUrl().trimEnd('/') + "/api/estimate/est-1")
            .header("Authorization", "Bearer $token").build()).execute()
        return JSONObject(reply.body!!.string()).getJSONObject("data").getString("estimate_status")
    }

    @Test
    fun anEstimateIsMailedOnlyToAValidAddress() {
        val intent = ShareEstimateInvoiceActivity.createEstimateIntent(
            RuntimeEnvironment.getApplication(), "est-1", null, "not-an-address", 1)
        val activity = Robolectric.buildActivity(ShareEstimateInvoiceActivity::class.java, intent).setup().get()
        assertEquals("Quote #1", activity.findViewById<TextView>(R.id.note_input).text.toString())

        activity.findViewById<TextView>(R.id.submit_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("DRAFT", estimateStatus())

        activity.findViewById<TextView>(R.id.amount_input).text = "buyer@example.com"
        activity.findViewById<TextView>(R.id.submit_button).performClick()
        val deadline = System.currentTimeMillis() + 10_000
        while (!activity.isFinishing && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(activity.isFinishing)
        assertEquals("AWAIT_RESPONSE", estimateStatus())
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aCustomersEstimatesAndInvoicesAreListedFromTheServer() {
        val customer = Customer().apply { customerUid = "cust-2" }
        val intent = EstimateInvoiceActivity.createCustomerIntent(RuntimeEnvironment.getApplication(), customer)
        val activity = Robolectric.buildActivity(EstimateInvoiceActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while ("#EST-1" !in texts(activity.window.decorView) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val shown = texts(activity.window.decorView)
        assertTrue(shown.toString(), "#EST-1" in shown)
        assertTrue(shown.toString(), "Invoices" in shown)
    }

    private fun recyclerIn(view: View): RecyclerView? = (view as? RecyclerView)?.takeIf { it.adapter != null }
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recyclerIn(g.getChildAt(it)) } }

    private fun pickFirstRow(activity: Activity): Intent {
        val recycler = recyclerIn(activity.window.decorView)!!
        val deadline = System.currentTimeMillis() + 10_000
        while ((recycler.adapter as LoadMoreAdapter<*>).items.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1000, 2000)
        recycler.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        return shadowOf(activity).resultIntent
    }

    @Test
    fun theEstimatePickerListsTheServersEstimatesAndHandsBackTheChosenOne() {
        val activity = Robolectric.buildActivity(EstimatePickerActivity::class.java,
            EstimatePickerActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get()
        val picked = pickFirstRow(activity).getParcelableExtra<Estimate>("ESTIMATE_ITEM")!!
        assertEquals("est-1", picked.estimateUid)
    }

    @Test
    fun theInvoicePickerListsTheServersInvoicesAndHandsBackTheChosenOne() {
        val activity = Robolectric.buildActivity(InvoicePickerActivity::class.java,
            InvoicePickerActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val picked = pickFirstRow(activity).getParcelableExtra<Invoice>("INVOICE_ITEM")!!
        assertEquals("inv-1", picked.invoiceUid)
    }
}
