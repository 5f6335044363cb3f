/*
 * Checks the line-item editor and the new-attachment screen on their own, each built straight from
 * its createIntent under Robolectric with a StubServer started for each test. The line-item test
 * hands back a product read from the server as the picker's result and checks the limit on
 * discount when saving. The attachment test hands back a cached file as the document picker's
 * result and uses waitUntil until the upload has finished the screen, then reads the invoice from
 * the server.
 */
package zuper.features.estimate_invoice_common

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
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
import zuper.features.estimate_invoice_common.estimateinvoiceattachment.EstimateInvoiceNewAttachmentActivity
import zuper.features.estimate_invoice_common.lineitem.AddEstimateItemActivity
import zuper.features.estimate_invoice_common.lineitem.SelectedEstimateItem
import zuper.features.products.productpicker.ProductPickerActivity
import zuper.libraries.data.product.Product
import java.io.File

/** The line-item and attachment screens as the app wires them, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LineItemAttachmentTest {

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
     * Polls condition for up to 10 seconds, idling the main looper and sleeping 20 ms each round
     * so work done on other threads can post back; it returns quietly on timeout, so callers
     * assert the condition themselves.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aPickedProductIsHandedBackWithItsLocationAndADiscountWithinPriceTimesQuantity() {
        val activity = Robolectric.buildActivity(AddEstimateItemActivity::class.java,
            AddEstimateItemActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        activity.findViewById<TextView>(R.id.productLabel).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        // Tapping the product label must start ProductPickerActivity for a result.
        assertEquals(ProductPickerActivity::class.java.name, picker.intent.component!!.className)

        val json = TestSession.call(server, "api/product/prod-1", token = token).getJSONObject("data").toString()
        // Parsed with Gson into the Product type the picker hands back.
        val product = Gson().fromJson(json, Product::class.java)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().putExtra("PRODUCT_ITEM", product))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("#P-100 - Air filter", activity.findViewById<TextView>(R.id.productLabel).text.toString())
        // The picked product also fills the location shown in categoryDropdown.
        assertEquals("Main warehouse", activity.findViewById<TextView>(R.id.categoryDropdown).text.toString())

        activity.findViewById<TextView>(R.id.quantityInput).text = "4"
        activity.findViewById<TextView>(R.id.priceInput).text = "12.50"
        // 4 x 12.50 is 50.00, so a discount of 50.01 is above price times quantity and save keeps
        // the screen open.
        activity.findViewById<TextView>(R.id.discountInput).text = "50.01"
        activity.findViewById<TextView>(R.id.saveButton).performClick()
        assertFalse(activity.isFinishing)

        // A discount of exactly 50 is allowed, so the limit includes price times quantity.
        activity.findViewById<TextView>(R.id.discountInput).text = "50"
        activity.findViewById<TextView>(R.id.saveButton).performClick()
        assertTrue(activity.isFinishing)
        val item = shadowOf(activity).resultIntent.getParcelableExtra<SelectedEstimateItem>("SELECTED_ESTIMATE_ITEM")!!
        assertEquals("prod-1", item.productUid)
        assertEquals(4.0, item.quantity, 0.0)
        assertEquals(12.5, item.unitPrice, 0.0)
        assertEquals(50.0, item.discount!!, 0.0)
        // The item keeps the location uid that came with the product.
        assertEquals("loc-1", item.locationUid)
    }

    @Test
    fun aDocumentAttachedToAnInvoiceIsUploadedAndAddedAtTheServer() {
        val activity = Robolectric.buildActivity(EstimateInvoiceNewAttachmentActivity::class.java,
            EstimateInvoiceNewAttachmentActivity.createInvoiceIntent(RuntimeEnvironment.getApplication(), "inv-1")).setup().get()
        // A small file in the cache dir, whose path the picker's result carries under
        // SELECTED_DOCS.
        val document = File(RuntimeEnvironment.getApplication().cacheDir, "site-report.pdf").apply { writeText("%PDF-1.4 report") }
        activity.findViewById<TextView>(R.id.buttonAddDocument).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        val picked = Intent().putStringArrayListExtra("SELECTED_DOCS", arrayListOf(document.path))
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, picked)

        activity.findViewById<TextView>(R.id.editDocumentName).text = "Site report"
        // Save is a menu item; the upload finishes off the main looper, so waitUntil polls until
        // the screen finishes.
        shadowOf(activity).clickMenuItem(R.id.action_save)
        waitUntil { activity.isFinishing }
        assertTrue(activity.isFinishing)

        val attachments = TestSession.call(server, "api/invoice/inv-1", token = token).getJSONObject("data").getJSONArray("attachments")
        assertEquals(1, attachments.length())
        // The server stores the name typed on the screen, not the file's own name.
        assertEquals("Site report", attachments.getJSONObject(0).getString("file_name"))
        // The server must return a non-empty url for the upload.
        assertNotNull(attachments.getJSONObject(0).optString("url").takeIf { it.isNotEmpty() })
    }
}
