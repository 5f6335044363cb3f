package zuper.features.products

import android.app.Activity
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import zuper.features.products.productpicker.ProductAdapter
import zuper.features.products.productpicker.ProductPickerActivity
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.product.Product

/** The product picker as the app wires it, against the stand-in server, signed in as the seed user. */
@RunWith(RobolectricTestRunner::class)
class ProductPickerTest {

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

    @Test
    fun theChosenProductIsHandedBackWithItsPrice() {
        val controller = Robolectric.buildActivity(ProductPickerActivity::class.java).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.recyclerProducts)
        val adapter = list.adapter as ProductAdapter
        val deadline = System.currentTimeMillis() + 10_000
        while (adapter.items.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("Air filter", "Service hour"), adapter.items.map { it.productName })

        list.measure(0, 0)
        list.layout(0, 0, 480, 800)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val result = shadowOf(controller.get())
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val product = result.resultIntent.getParcelableExtra<Product>("PRODUCT_ITEM")!!
        assertEquals("prod-2", product.productUid)
        assertEquals(80.0, product.price!!, 0.0)
    }
}
