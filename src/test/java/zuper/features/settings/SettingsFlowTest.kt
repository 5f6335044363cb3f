package zuper.features.settings

import android.os.Looper
import com.selronia.android.employee.SelroNiaApp
import com.selronia.android.employee.ui.splash.SplashActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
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
import zuper.features.home.dashboard.DashboardActivity
import zuper.features.settings.ui.SettingsActivity
import zuper.libraries.navigation.NavigationKey

/**
 * Settings as the dashboard opens it (the navigator's sync key), signed in against the stand-in
 * server. Its last row, section_logout, is wired to the configuration sync in the code.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsFlowTest {
    private lateinit var server: StubServer
    private lateinit var app: SelroNiaApp

    @Before
    fun signIn() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        server = StubServer.startOnFreePort()
        System.setProperty("selronia.server", server.baseUrl())
        val login = JSONObject().put("company_login_name", "northwind")
            .put("email", "sam.rivera@northwind.example").put("password", "field-pass-1")
        val reply = OkHttpClient().newCall(Request.Builder().url(server.baseUrl().trimEnd('/') + "/api/user/login")
            .post(login.toString().toRequestBody("application/json".toMediaType())).build()).execute()
        app = RuntimeEnvironment.getApplication() as SelroNiaApp
        app.preferencesHelper.setApiAccessToken(JSONObject(reply.body!!.string()).getString("auth_token"))
        app.preferencesHelper.setConfigSyncDoneOnLogin(true)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("selronia.server")
        RxJavaPlugins.reset()
    }

    private fun openSettings(): SettingsActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dashboard = Robolectric.buildActivity(DashboardActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
        val intent = dashboard.screenNavigator.createIntent(NavigationKey.SyncKey())
        assertEquals(SettingsActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(SettingsActivity::class.java, intent).setup().get()
    }

    @Test
    fun aDateFormatChosenIsStoredAndShown() {
        val settings = openSettings()
        settings.findViewById<android.view.View>(IdResources.dateFormat).performClick()
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        dialog.listView.performItemClick(null, 1, 1)
        val chosen = zuper.libraries.data_room.util.AppDateTimeUtils.supportedPatterns[1]
        assertEquals(chosen, app.preferencesHelper.dateFormat)
    }

    @Test
    fun settingsOpenedFromTheDashboardSyncsTheUserFromTheServer() {
        val settings = openSettings()
        app.preferencesHelper.setLoggedInUserEmail(null)
        settings.findViewById<android.view.View>(R.id.section_logout).performClick()
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (app.preferencesHelper.loggedInUserEmail != null) break
            Thread.sleep(20)
        }
        assertEquals("sam.rivera@northwind.example", app.preferencesHelper.loggedInUserEmail)
    }
}
