package stubserver

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import android.app.Activity
import android.os.Looper
import com.google.android.material.navigation.NavigationView
import com.selronia.android.employee.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import zuper.features.home.dashboard.DashboardActivity
import zuper.libraries.data.prefs.AppPreferences

/** Test helper: JSON calls to the stand-in server, and the seed user signed in as the app stores it. */
object TestSession {
    /** Idles the main looper until [done] holds (about six seconds at most): the server's answers arrive on other threads. */
    fun idleUntil(done: () -> Boolean): Boolean {
        for (attempt in 1..150) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(40)
        }
        return false
    }


    fun call(server: StubServer, path: String, body: JSONObject? = null, token: String? = null): JSONObject {
        val request = Request.Builder().url(server.baseUrl().trimEnd('/') + "/" + path.trimStart('/'))
        if (body != null) request.post(body.toString().toRequestBody("application/json".toMediaType()))
        if (token != null) request.header("Authorization", "Bearer $token")
        return JSONObject(OkHttpClient().newCall(request.build()).execute().body!!.string())
    }

    /** Signs the seed user in, stores the token and user id and, with [withConfig], the company's configuration; returns the token. */
    fun signIn(server: StubServer, withConfig: Boolean = true): String {
        val login = call(server, "api/user/login", JSONObject().put("company_login_name", "northwind")
            .put("email", "sam.rivera@northwind.example").put("password", "field-pass-1"))
        val token = login.getString("auth_token")
        val prefs = AppPreferences(RuntimeEnvironment.getApplication())
        prefs.apiAccessToken = token
        prefs.setLoggedInUserId(login.getJSONObject("user").getString("user_uid"))
        if (withConfig) prefs.setCompanyConfiguration(call(server, "api/company/config", token = token).getJSONObject("data").toString())
        return token
    }

    /** Changes the company's configuration kept at [server], as the company's admin would. */
    fun configure(server: StubServer, change: (com.google.gson.JsonObject) -> Unit) = change(server.store.company.getAsJsonObject("config"))

    /** Starts the app as its launcher does, once the sign-in's configuration sync is done: the splash screen, then the dashboard. */
    fun openDashboard(): DashboardActivity {
        AppPreferences(RuntimeEnvironment.getApplication()).setConfigSyncDoneOnLogin(true)
        return next(Robolectric.buildActivity(SplashActivity::class.java).setup().get(), DashboardActivity::class.java)
    }

    /** Taps the dashboard drawer's [item] and returns the screen it opens, which must be [screen]. */
    fun <T : Activity> fromDrawer(item: Int, screen: Class<T>): T {
        val dashboard = openDashboard()
        dashboard.findViewById<NavigationView>(zuper.features.home.R.id.navigation_view).menu.performIdentifierAction(item, 0)
        return next(dashboard, screen)
    }

    /** Builds the screen that [from] started last, as the system would; it must be [screen]. */
    fun <T : Activity> next(from: Activity, screen: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** Hands the result that [done] finished with back to [caller], as the system does. */
    fun returnResult(caller: Activity, done: Activity) =
        shadowOf(caller).receiveResult(done.intent, shadowOf(done).resultCode, shadowOf(done).resultIntent)
}
