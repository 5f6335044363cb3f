package stubserver

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import android.os.Looper
import org.json.JSONObject
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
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

    /** Signs the seed user in, stores the token and, with [withConfig], the company's configuration; returns the token. */
    fun signIn(server: StubServer, withConfig: Boolean = true): String {
        val token = call(server, "api/user/login", JSONObject().put("company_login_name", "northwind")
            .put("email", "sam.rivera@northwind.example").put("password", "field-pass-1")).getString("auth_token")
        val prefs = AppPreferences(RuntimeEnvironment.getApplication())
        prefs.apiAccessToken = token
        if (withConfig) prefs.setCompanyConfiguration(call(server, "api/company/config", token = token).getJSONObject("data").toString())
        return token
    }
}
