package stubserver

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.loadmore.LoadMoreAdapter
import com.google.android.material.navigation.NavigationView
import com.selronia.android.employee.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.json.JSONObject
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.RuntimeEnvironment
import zuper.features.home.R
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

    /** Opens, as the system would, the screen that the app started last (from any screen). */
    fun <T : Activity> next(screen: Class<T>): T =
        Robolectric.buildActivity(screen, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup().get()

    /** The first list in [view] that has an adapter. */
    fun recyclerIn(view: View): RecyclerView? = (view as? RecyclerView)?.takeIf { it.adapter != null }
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { recyclerIn(g.getChildAt(it)) } }

    /** [list] laid out on a large screen, so that it binds its rows. */
    fun laidOut(list: RecyclerView): RecyclerView = list.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1000, 4000)
    }

    /** Taps the row at [position] of [list]. */
    fun tapRow(list: RecyclerView, position: Int) = laidOut(list).findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    /** Waits for the first list in [view] to show rows, then taps the row at [position]. */
    fun tapListed(view: View, position: Int = 0) {
        val rows = { recyclerIn(view)?.adapter?.let { (it as? LoadMoreAdapter<*>)?.items?.size ?: it.itemCount } ?: 0 }
        assertTrue(idleUntil { rows() > position })
        tapRow(recyclerIn(view)!!, position)
    }

    /** The texts that [view] and its children show. */
    fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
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

    /** Pulls [layout] down as a person does: its refresh listener runs. */
    fun pullToRefresh(layout: View) = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        .apply { isAccessible = true }.get(layout) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh()

    /** Changes the service URLs that [server] hands out for the company, as its admin would. */
    fun configureService(server: StubServer, change: (com.google.gson.JsonObject) -> Unit) = change(server.store.company.getAsJsonObject("service_config"))

    /** Starts the app as its launcher does, once the sign-in's configuration sync is done: the splash screen, then the dashboard. */
    fun openDashboard(): DashboardActivity {
        AppPreferences(RuntimeEnvironment.getApplication()).setConfigSyncDoneOnLogin(true)
        return next(Robolectric.buildActivity(SplashActivity::class.java).setup().get(), DashboardActivity::class.java)
    }

    /** Taps the dashboard drawer's [item] and returns the screen it opens, which must be [screen]. */
    fun <T : Activity> fromDrawer(item: Int, screen: Class<T>): T {
        val dashboard = openDashboard()
        val menu = dashboard.findViewById<NavigationView>(R.id.navigation_view).menu
        assertTrue(menu.findItem(item).isVisible)
        menu.performIdentifierAction(item, 0)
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

    /** The job listing as the dashboard's Jobs card opens it. */
    fun jobListing(dashboard: DashboardActivity = openDashboard()): JobListingActivity {
        dashboard.findViewById<View>(R.id.jobs_card).performClick()
        return next(dashboard, JobListingActivity::class.java)
    }

    /** The listing's rows, laid out once the first page is in. */
    fun jobRows(listing: JobListingActivity): RecyclerView {
        val list = recyclerIn(listing.supportFragmentManager.fragments[0].requireView())!!
        idleUntil { (list.adapter?.itemCount ?: 0) > 0 }
        return laidOut(list)
    }

    /** The detail of the listing's job at [position], as a tap on its row opens it. */
    fun jobDetail(listing: JobListingActivity, position: Int = 0): JobDetailActivity {
        jobRows(listing).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        return next(listing, JobDetailActivity::class.java)
    }
}
