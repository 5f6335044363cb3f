/*
 * Drives the product picker end to end under Robolectric: a StubServer is started on a free port,
 * its base URL is published as the selronia.server system property, and a session is signed in
 * before each test. The test walks from the dashboard drawer through invoices and a new invoice to
 * its line-item screen, then builds the picker from the intent that screen started. The picker's
 * result is handed back by hand so the line item's label can be checked.
 */
package zuper.features.products

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.TestSession
import zuper.features.estimate_invoice_common.lineitem.AddEstimateItemActivity
import zuper.features.invoice.ViewIds as InvoiceIds
import zuper.features.invoice.invoices.InvoicesActivity
import zuper.features.invoice.newinvoice.NewInvoiceActivity
import zuper.features.products.productpicker.ProductAdapter
import zuper.features.products.productpicker.ProductPickerActivity
import zuper.libraries.data.product.Product

/** The product picker as a person reaches it (a new invoice's line item, from the dashboard's invoices), against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProductPickerTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.startOnFreePort()
        // Set before sign-in so the app talks to this test's server; tearDown clears it so the
        // next test can publish its own port.
        System.setProperty("selronia.server", server.baseUrl())
        TestSession.signIn(server)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("selronia.server")
    }

    @Test
    fun theChosenProductIsHandedBackWithItsPrice() {
        // As a person does, the drawer is used once the dashboard shows the company: its data (the currency that the
        // new invoice reads among it) is stored by then.
        val dashboard = TestSession.openDashboard()
        // Waits for the company name to appear before using the drawer; if idleUntil gives up and
        // returns false, the test fails here rather than at a confusing later step.
        assertTrue(TestSession.idleUntil { dashboard.findViewById<TextView>(R.id.name_text).text.isNotEmpty() })
        dashboard.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(R.id.menu_dashboard_invoices, 0)
        TestSession.next(dashboard, InvoicesActivity::class.java).findViewById<View>(InvoiceIds.fab).performClick()
        TestSession.next(NewInvoiceActivity::class.java).findViewById<View>(InvoiceIds.textAddLineItem).performClick()
        val item = TestSession.next(AddEstimateItemActivity::class.java)
        item.findViewById<View>(R.id.productLabel).performClick()
        // Robolectric records the started activity instead of launching it, so the intent is
        // captured here and reused to build the picker with the same extras.
        val started = shadowOf(item).nextStartedActivityForResult
        val picker = Robolectric.buildActivity(ProductPickerActivity::class.java, started.intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.recyclerProducts)
        val adapter = list.adapter as ProductAdapter
        // Products load asynchronously, so the adapter is polled until rows arrive before their
        // names are compared.
        assertTrue(TestSession.idleUntil { adapter.items.isNotEmpty() })
        assertEquals(listOf("Air filter", "Service hour"), adapter.items.map { it.productName })

        // Row 1 is the second product, Service hour, which the server returns as prod-2 priced
        // 80.0.
        TestSession.tapRow(list, 1)
        val product = shadowOf(picker).resultIntent.getParcelableExtra<Product>("PRODUCT_ITEM")!!
        assertEquals("prod-2", product.productUid)
        assertEquals(80.0, product.price!!, 0.0)
        // Delivers the picker's result code and intent to the line-item screen as the framework
        // would on finish; the label then reads the product code, a dash and the name, #S-200 -
        // Service hour.
        shadowOf(item).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals("#S-200 - Service hour", item.findViewById<TextView>(R.id.productLabel).text.toString())
    }
}
