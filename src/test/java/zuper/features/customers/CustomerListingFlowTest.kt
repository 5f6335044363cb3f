package zuper.features.customers

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import zuper.features.customers.customerlisting.CustomerListingActivity
import zuper.features.customers.customerlisting.adapter.CustomerListAdapter
import zuper.features.customers.customerpicker.CustomerPickerActivity
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.navigation.NavigationKey

/** The customer listing as the navigator opens it, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CustomerListingFlowTest {

    companion object {
        private lateinit var server: StubServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StubServer.startOnFreePort()
            System.setProperty("selronia.server", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty("selronia.server")
        }
    }

    private fun call(path: String, body: JSONObject? = null, token: String? = null): JSONObject {
        val request = Request.Builder().url(server.baseUrl().trimEnd('/') + path)
        if (body != null) request.post(body.toString().toRequestBody("application/json".toMediaType()))
        if (token != null) request.header("Authorization", "Bearer $token")
        return JSONObject(OkHttpClient().newCall(request.build()).execute().body!!.string())
    }

    @Before
    fun signInWithTheCompanyConfiguration() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val token = call("/api/user/login", JSONObject().put("company_login_name", "northwind")
            .put("email", "sam.rivera@northwind.example").put("password", "field-pass-1")).getString("auth_token")
        val prefs = AppPreferences(RuntimeEnvironment.getApplication())
        prefs.apiAccessToken = token
        prefs.setCompanyConfiguration(call("/api/company/config", token = token).getJSONObject("data").toString())
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    private fun <T : View> find(view: View, type: Class<T>): T? = if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it), type) } }

    private fun shown(screen: CustomerListingActivity, before: List<String> = emptyList()): List<String> {
        var names = emptyList<String>()
        for (attempt in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            names = (find(screen.window.decorView, RecyclerView::class.java)!!.adapter as CustomerListAdapter).items.map { it.firstName }
            if (names.isNotEmpty() && names != before) break
            Thread.sleep(50)
        }
        return names
    }

    @Test
    fun theListingLoadsTheServersCustomers() {
        val host = Robolectric.buildActivity(CustomerPickerActivity::class.java).setup().get()
        val intent = host.screenNavigator.createIntent(NavigationKey.CustomerListKey())
        val screen = Robolectric.buildActivity(CustomerListingActivity::class.java, intent).setup().get()
        val all = shown(screen)
        assertTrue(all.toString(), all.containsAll(listOf("Ada", "Grace")))

        screen.invalidateOptionsMenu()
        shadowOf(Looper.getMainLooper()).idle()
        val toolbar = find(screen.window.decorView, androidx.appcompat.widget.Toolbar::class.java)!!
        (toolbar.menu.findItem(CustomerViewIds.actionSearch).actionView as androidx.appcompat.widget.SearchView).setQuery("Ada", true)
        assertEquals(listOf("Ada"), shown(screen, all))

    }
}
