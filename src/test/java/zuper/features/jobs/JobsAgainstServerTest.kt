package zuper.features.jobs

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonParser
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
import zuper.features.job_edit.JobEditAddressActivity
import zuper.features.jobs.jobpicker.JobPickerActivity
import zuper.features.jobs.jobpicker.JobPickerAdapter
import zuper.features.nearby.viewmodel.NearbySearchViewModel
import zuper.libraries.data.activity.Job
import zuper.libraries.data.customer.Address2
import zuper.libraries.data.remote.filter.NearByJobFilter
import zuper.libraries.data.resource2.Status2

/**
 * The part's screens as the app builds and injects them, signed in against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class JobsAgainstServerTest {

    private lateinit var server: StubServer
    private lateinit var token: String
    private val app get() = RuntimeEnvironment.getApplication() as SelroNiaApp

    @Before
    fun signIn() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        server = StubServer.startOnFreePort()
        System.setProperty("selronia.server", server.baseUrl())
        val login = JSONObject().put("company_login_name", "northwind")
            .put("email", "sam.rivera@northwind.example").put("password", "field-pass-1")
        token = JSONObject(call("api/user/login", login.toString())).getString("auth_token")
        app.preferencesHelper.setApiAccessToken(token)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("selronia.server")
        RxJavaPlugins.reset()
    }

    private fun call(path: String, post: String? = null): String {
        val request = Request.Builder().url(server.baseUrl().trimEnd('/') + "/" + path)
        if (post != null) request.post(post.toRequestBody("application/json".toMediaType()))
        else request.header("Authorization", "Bearer $token")
        return OkHttpClient().newCall(request.build()).execute().body!!.string()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun jobPickerListsTheServersJobsAndHandsBackTheTappedOne() {
        val controller = Robolectric.buildActivity(JobPickerActivity::class.java).setup()
        idle()
        val list = controller.get().findViewById<RecyclerView>(JobViewIds.recyclerView)
        val adapter = list.adapter as JobPickerAdapter
        assertEquals(listOf("job-3", "job-2", "job-1"), adapter.items.map { it.jobUid })

        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val result = shadowOf(controller.get()).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
        val picked = result.getParcelableExtra<Job>("JOB_OBJ")!!
        assertEquals("job-3", picked.jobUid)
    }

    @Test
    fun addressEditIsStoredOnTheServer() {
        val service = Address2("New York", "NY", "1 Compiler Plaza", null, "10004", listOf(40.7033, -74.0170), null, true)
        val intent = JobEditAddressActivity.newIntent(app, "job-2", service, null, "cust-2")
        val activity = Robolectric.buildActivity(JobEditAddressActivity::class.java, intent).setup().get()
        idle()
        activity.findViewById<TextInputLayout>(zuper.features.job_edit.ViewIds.suburbLayout).editText!!.setText("7 Kernel Street")
        activity.findViewById<TextInputLayout>(zuper.features.job_edit.ViewIds.latitudeLayout).editText!!.setText("Boston")
        activity.findViewById<View>(zuper.features.job_edit.ViewIds.saveButton).performClick()
        idle()

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val stored = JsonParser.parseString(call("api/jobs/job-2")).asJsonObject
            .getAsJsonObject("data").getAsJsonObject("customer_address")
        assertEquals("7 Kernel Street", stored.get("street").asString)
        assertEquals("Boston", stored.get("city").asString)
    }

    @Test
    fun nearbyJobsComeNearestFirst() {
        val activity = Robolectric.buildActivity(JobPickerActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory)[NearbySearchViewModel::class.java]
        viewModel.loadJobs(NearByJobFilter("40.7033,-74.0170", 10000, null, null, null, null, null, null))
        idle()

        val jobs = viewModel.jobs.value!!
        assertEquals(Status2.SUCCESS, jobs.status)
        assertEquals("job-2", jobs.data!!.first().jobUid)
        assertEquals(jobs.data!!.sortedBy { it.distance }.map { it.jobUid }, jobs.data!!.map { it.jobUid })
    }
}
