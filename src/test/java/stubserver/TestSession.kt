package stubserver

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selronia.android.employee.ui.splash.SplashActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import zuper.features.home.dashboard.DashboardActivity
import zuper.features.job_detail.jobdetail.JobDetailActivity
import zuper.features.jobs.joblisting.JobListingActivity
import zuper.libraries.data.prefs.AppPreferences

/** Test helper: JSON calls to the stand-in server, the seed user signed in as the app stores it, and the app's screens opened as a person opens them. */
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

    /** The screen [from] started last, checked to be a [screen], set up from its intent. */
    fun <T : Activity> opened(from: Activity, screen: Class<T>): T {
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(screen.name, intent.component!!.className)
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** [screen]'s result handed back to [caller], as when [screen] finishes. */
    fun handBack(caller: Activity, screen: Activity) =
        shadowOf(caller).receiveResult(screen.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)

    /** The dashboard as the app opens it for the signed-in user, from the splash screen. */
    fun dashboard(): DashboardActivity {
        AppPreferences(RuntimeEnvironment.getApplication()).setConfigSyncDoneOnLogin(true)
        return opened(Robolectric.buildActivity(SplashActivity::class.java).setup().get(), DashboardActivity::class.java)
    }

    /** The job listing as the dashboard's Jobs card opens it. */
    fun jobListing(dashboard: DashboardActivity = dashboard()): JobListingActivity {
        dashboard.findViewById<View>(zuper.features.home.R.id.jobs_card).performClick()
        return opened(dashboard, JobListingActivity::class.java)
    }

    /** The listing's rows, laid out once the first page is in. */
    fun jobRows(listing: JobListingActivity): RecyclerView {
        val list = (listing.supportFragmentManager.fragments[0].requireView() as ViewGroup).getChildAt(0) as RecyclerView
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return list
    }

    /** The detail of the listing's job at [position], as a tap on its row opens it. */
    fun jobDetail(listing: JobListingActivity, position: Int = 0): JobDetailActivity {
        jobRows(listing).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return opened(listing, JobDetailActivity::class.java)
    }
}
