package zuper.features.profiledetails

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.selronia.android.employee.SelroNiaApp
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
import zuper.features.settings.R
import zuper.libraries.navigation.NavigationKey.ReportActionKey

/** The profile opened on its files tab (the navigator's report action) lists the user's files from the server. */
@RunWith(RobolectricTestRunner::class)
class ProfileFilesTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication() as SelroNiaApp

    @Before
    fun startServer() {
        server = StubServer.startOnFreePort()
        System.setProperty("selronia.server", server.baseUrl())
    }

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty("selronia.server")
    }

    private fun post(path: String, body: JSONObject, token: String? = null): JSONObject {
        val request = Request.Builder().url(server.baseUrl().trimEnd('/') + path)
            .post(body.toString().toRequestBody("application/json".toMediaType()))
        if (token != null) request.header("Authorization", "Bearer $token")
        return JSONObject(OkHttpClient().newCall(request.build()).execute().body!!.string())
    }

    @Test
    fun theFilesTabListsTheUsersFiles() {
        val token = post("/api/user/login", JSONObject().put("company_login_name", "northwind")
            .put("email", "sam.rivera@northwind.example").put("password", "field-pass-1")).getString("auth_token")
        app.preferencesHelper.setApiAccessToken(token)
        app.preferencesHelper.setLoggedInUserId("user-1")
        post("/api/users/user-1/resources", JSONObject().put("resource", JSONObject()
            .put("resource_name", "Licence").put("resource_url", "files/licence.pdf")), token)

        val opener = Robolectric.buildActivity(ProfileDetailActivity::class.java).setup().get()
        val intent = opener.screenNavigator.createIntent(ReportActionKey(ReportActionKey.ReportAction.REDIRECT_TO_FILES))
        val profile = Robolectric.buildActivity(ProfileDetailActivity::class.java, intent).setup().get()
        var shown = 0
        for (attempt in 1..100) {
            shadowOf(Looper.getMainLooper()).idle()
            val list = profile.findViewById<androidx.viewpager.widget.ViewPager>(R.id.viewPager)
            shown = profile.supportFragmentManager.fragments.filterIsInstance<zuper.features.profiledetails.injection.ProfileFilesFragment>()
                .firstOrNull()?.view?.let { (it as android.view.ViewGroup).getChildAt(0) as RecyclerView }?.adapter?.itemCount ?: 0
            if (shown > 0) { assertEquals(2, list.currentItem); break }
            Thread.sleep(50)
        }
        assertEquals(1, shown)
    }
}
