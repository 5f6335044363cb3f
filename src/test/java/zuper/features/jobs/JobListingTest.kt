package zuper.features.jobs

import android.os.Looper
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.selronia.android.employee.SelroNiaApp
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
import zuper.features.jobs.joblisting.JobListingActivity
import zuper.features.jobs.joblisting.adapter.JobListAdapter
import zuper.features.jobs.joblisting.fragment.JobListingFragment
import zuper.features.jobs.jobpicker.JobPickerActivity
import zuper.libraries.navigation.NavigationKey

/** The job listing as the app's navigator opens it, signed in against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class JobListingTest {

    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication() as SelroNiaApp

    @Before
    fun signIn() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        server = StubServer.startOnFreePort()
        System.setProperty("selronia.server", server.baseUrl())
        val login = """{"company_login_name":"northwind","email":"sam.rivera@northwind.example","password":"field-pass-1"}"""
        val reply = OkHttpClient().newCall(Request.Builder().url(server.baseUrl().trimEnd('/') + "/api/user/login")
            .post(login.toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
        val token = JSONObject(reply).getString("auth_token")
        app.preferencesHelper.setApiAccessToken(token)
        // The company configuration, as the sign-in's configuration sync stores it.
        val config = OkHttpClient().newCall(Request.Builder().url(server.baseUrl().trimEnd('/') + "/api/company/config")
            .header("Authorization", "Bearer $token").build()).execute().body!!.string()
        app.preferencesHelper.setCompanyConfiguration(JSONObject(config).getJSONObject("data").toString())
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("selronia.server")
        RxJavaPlugins.reset()
    }

    @Test
    fun listShowsTodaysJobsAndAQuickFilterQueriesTheServerByItsOptions() {
        val navigator = Robolectric.buildActivity(JobPickerActivity::class.java).setup().get().screenNavigator
        val intent = navigator.createIntent(NavigationKey.ActivityKey(JobListingFragment.JOB_LISTING_TYPE_JOB_ALL))
        val activity = Robolectric.buildActivity(JobListingActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val list = (activity.supportFragmentManager.fragments[0].requireView() as ViewGroup).getChildAt(0) as RecyclerView
        val adapter = list.adapter as JobListAdapter
        // Opened with no dates, the listing asks for the jobs due today.
        assertEquals(listOf("job-1"), adapter.items.map { it.jobUid })

        // The seeded "Open jobs" quick filter asks for the open statuses, whatever their date.
        val chip = activity.findViewById<ChipGroup>(JobViewIds.chipGroup).getChildAt(0) as Chip
        assertEquals("Open jobs", chip.text.toString())
        chip.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("job-1", "job-2"), adapter.items.map { it.jobUid })
    }
}
