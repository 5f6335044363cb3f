package zuper.features.products

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.StubServer
import zuper.features.products.addlineitem.AddLineItemActivity
import zuper.features.products.addlineitem.AddLineItemViewModel
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.product.SelectedProduct
import zuper.libraries.data.resource2.Status2

/** Adding line items as the app wires the screen, against the stand-in server's catalogue. */
@RunWith(RobolectricTestRunner::class)
class AddLineItemTest {

    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = StubServer.startOnFreePort()
        System.setProperty("selronia.server", server.baseUrl())
        val login = JSONObject().put("company_login_name", "northwind")
            .put("email", "sam.rivera@northwind.example").put("password", "field-pass-1")
        val reply = OkHttpClient().newCall(Request.Builder().url(server.baseUrl().trimEnd('/') + "/api/user/login")
            .post(login.toString().toRequestBody("application/json".toMediaType())).build()).execute()
        AppPreferences(RuntimeEnvironment.getApplication())
            .setApiAccessToken(JSONObject(reply.body!!.string()).getString("auth_token"))
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("selronia.server")
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aCategorysProductIsSelectedAndAnOutOfStockOneAsksFirst() {
        val controller = Robolectric.buildActivity(AddLineItemActivity::class.java).setup()
        val activity = controller.get()
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory).get(AddLineItemViewModel::class.java)
        waitFor { viewModel.getCategories().value?.status == Status2.SUCCESS }
        val parts = viewModel.getCategories().value!!.data!!.first { it.categoryName == "Parts" }

        viewModel.setSelectedCategory(parts)
        waitFor { viewModel.getProducts().value?.status == Status2.SUCCESS }
        val products = viewModel.getProducts().value!!.data!!
        assertEquals(listOf("Air filter"), products.map { it.productName })

        viewModel.incrementProductQuantity(products[0], products[0].productUid, 0)
        waitFor { viewModel.getSelectedProducts().isNotEmpty() }
        assertEquals(1, viewModel.getSelectedProducts()["prod-1"]!!.quantity)
        assertEquals("1 product selected", activity.findViewById<TextView>(R.id.amountText).text.toString())

        // Nothing of a zero-stock item is added until the user confirms going over the stock.
        viewModel.setSelectedCategory(viewModel.getCategories().value!!.data!!.first { it.categoryName == "Services" })
        waitFor { viewModel.getProducts().value?.data?.firstOrNull()?.productUid == "prod-2" }
        val service = viewModel.getProducts().value!!.data!![0]
        viewModel.incrementProductQuantity(service, service.productUid, 0)
        waitFor { ShadowDialog.getLatestDialog() != null }
        assertEquals(null, viewModel.getSelectedProducts()["prod-2"])
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { viewModel.getSelectedProducts()["prod-2"] != null }

        activity.findViewById<View>(R.id.submitButton).performClick()
        waitFor { (ShadowDialog.getLatestDialog() as AlertDialog).isShowing }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val result = shadowOf(activity)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val selected = result.resultIntent.getParcelableArrayListExtra<SelectedProduct>("SELECTED_PRODUCTS")!!
        assertEquals(setOf("prod-1", "prod-2"), selected.map { it.productUid }.toSet())
        assertNotNull(selected.first { it.productUid == "prod-2" }.price)
    }
}
