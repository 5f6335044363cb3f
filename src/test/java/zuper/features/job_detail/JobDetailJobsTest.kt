/*
 * Exercises the job detail's view models directly, without their screens. One StubServer serves
 * the whole class. Before each test, signIn logs in over raw HTTP, stores the token and user id in
 * AppPreferences, and takes view models from an activity's appViewModelFactory. Each test triggers
 * a view model call, waits with settle until the matching LiveData leaves its loading state, then
 * reads the job back from the server with call. This proves the change was stored, not just shown.
 */
package zuper.features.job_detail

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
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
import zuper.features.asset.assetdetail.AssetDetailActivity
import zuper.features.job_detail.jobdetail.viewmodel.JobDetailViewModel
import zuper.features.job_detail.jobdetail.viewmodel.JobNotesViewModel
import zuper.features.job_detail.jobdetail.viewmodel.JobProductsViewModel
import zuper.features.job_detail.jobdetail.viewmodel.JobStatusViewModel
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.product.JobProductRequest
import zuper.libraries.data.remote.assignment.JobStatusUpdate
import zuper.libraries.data.resource2.Status2

/** The job detail's view models as the app's factory builds them, signed in against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class JobDetailJobsTest {

    companion object {
        /**
         * Shared by every test in the class: started once in startServer and stopped in
         * stopServer, so all tests talk to the same server instance.
         */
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

    /**
     * The Robolectric application; AppPreferences and the host activity are both built from it.
     */
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var token: String
    private lateinit var models: ViewModelProvider

    @Before
    fun signIn() {
        // Logs in with a raw request instead of TestSession. The auth_token taken from the JSON
        // reply is used both by the app and by the direct checks made through call.
        val login = JSONObject().put("company_login_name", "northwind")
            .put("email", "sam.rivera@northwind.example").put("password", "field-pass-1")
        token = call(Request.Builder().url(base() + "api/user/login")
            .post(login.toString().toRequestBody("application/json".toMediaType()))).getString("auth_token")
        // The token and user id are written before the host activity and its factory are created.
        AppPreferences(app).apply { apiAccessToken = token; setLoggedInUserId("user-1") }
        // The asset detail screen is used only as a ViewModelStoreOwner and a source of the app's
        // view model factory; the view models tested here have nothing to do with the asset.
        val host = Robolectric.buildActivity(AssetDetailActivity::class.java, AssetDetailActivity.createIntent(app, "asset-1")).setup().get()
        models = ViewModelProvider(host, host.appViewModelFactory)
    }

    private fun base() = server.baseUrl().trimEnd('/') + "/"

    /**
     * Runs the request synchronously on the test thread and parses the whole body as JSON. A
     * missing body fails through the !! operator, and a body that is not a JSON object fails in
     * the JSONObject constructor.
     */
    private fun call(request: Request.Builder): JSONObject =
        JSONObject(OkHttpClient().newCall(request.build()).execute().body!!.string())

    /**
     * Polls up to 200 times. Each round idles the main looper, reads the value, and sleeps 20 ms
     * if done is not yet true, so the wait is about 4 s plus idle time. The last read is returned
     * whether or not done was met, so a timeout surfaces as the caller's failing assertion.
     */
    private fun <T> settle(read: () -> T?, done: (T?) -> Boolean): T? {
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(read())) break
            Thread.sleep(20)
        }
        return read()
    }

    @Test
    fun theJobLoadsFromTheServerWithItsFieldsGrouped() {
        val detail = models[JobDetailViewModel::class.java]
        detail.fetchJobDetail("job-1")
        // Either end state stops the wait. An ERROR then fails on the null data or on the title
        // comparison.
        val job = settle({ detail.jobDetailsState.value }) { it?.status == Status2.SUCCESS || it?.status == Status2.ERROR }!!
        assertEquals("Boiler service", job.data!!.title)

        // loadJobDetails fills a separate LiveData, jobDetailResult, whose data wraps the job
        // inside jobDetail.
        detail.loadJobDetails("job-1")
        val data = settle({ detail.jobDetailResult.value }) { it?.status == Status2.SUCCESS || it?.status == Status2.ERROR }!!
        assertEquals(Status2.SUCCESS, data.status)
        assertEquals("job-1", data.data!!.jobDetail.jobUid)

        // The edit dialog's save: a new title and priority are kept by the server.
        detail.updateJob("job-1", "Boiler service and flue check", "HIGH")
        // Any status other than LOADING ends the wait, so a refused update shows up as a status
        // mismatch rather than a four-second timeout.
        assertEquals(Status2.SUCCESS, settle({ detail.getUpdateStatus().value }) { it != null && it.status != Status2.LOADING }!!.status)
        // The title and priority are read back from the server rather than the view model, to show
        // the update was stored there.
        val job1 = call(Request.Builder().url(base() + "api/jobs/job-1").header("Authorization", "Bearer $token")).getJSONObject("data")
        assertEquals("Boiler service and flue check", job1.getString("job_title"))
        assertEquals("HIGH", job1.getString("job_priority"))
    }

    @Test
    fun aStatusChangeReachesTheServerAndAnUnknownStatusIsRefusedWithItsMessage() {
        val status = models[JobStatusViewModel::class.java]
        status.updateJobStatus("job-1", JobStatusUpdate().apply { setJobUid("job-1"); setStatusUid("st-started") })
        // After a successful update, the server's current_job_status must name the status uid that
        // was sent.
        assertEquals(Status2.SUCCESS, settle({ status.statusLiveData.value }) { it != null && it.status != Status2.LOADING }!!.status)
        val job = call(Request.Builder().url(base() + "api/jobs/job-1").header("Authorization", "Bearer $token"))
        assertEquals("st-started", job.getJSONObject("data").getJSONObject("current_job_status").getString("status_uid"))

        status.clearStatus()
        status.updateJobStatus("job-1", JobStatusUpdate().apply { setJobUid("job-1"); setStatusUid("st-nowhere") })
        // This wait ends only on ERROR. If the update wrongly succeeded, all 200 polls run, the
        // SUCCESS value is returned, and the next assertion fails.
        val refused = settle({ status.statusLiveData.value }) { it != null && it.status == Status2.ERROR }!!
        assertEquals(Status2.ERROR, refused.status)
        // The message itself is the assertion text, so a different refusal reason is printed when
        // the check fails.
        assertTrue(refused.message, refused.message!!.contains("Unknown status"))
    }

    @Test
    fun theNotesTabListsTheJobsNotesAndHidesAnotherUsersPrivateOne() {
        // note-1 was written by user-2; made private, it is no longer shown to user-1.
        call(Request.Builder().url(base() + "api/jobs/job-2/note/note-1?is_private=true").header("Authorization", "Bearer $token")
            .put("".toRequestBody(null)))
        // Adds a private note as the signed-in user. The note's fields go inside an outer "note"
        // object in the request body.
        call(Request.Builder().url(base() + "api/jobs/job-2/note").header("Authorization", "Bearer $token")
            .post(JSONObject().put("note", JSONObject().put("note", "Mine, private").put("is_private", true))
                .toString().toRequestBody("application/json".toMediaType())))
        val notes = models[JobNotesViewModel::class.java]
        notes.getJobNotes("job-2")
        val shown = settle({ notes.jobNotesLiveData.value }) { it?.status == Status2.SUCCESS || it?.status == Status2.ERROR }!!
        val texts = shown.data!!.map { it.note }
        // The exact list must contain only the signed-in user's private note: note-1, now private
        // and written by another user, must be absent, and no other note of job-2 may appear.
        assertEquals(listOf("Mine, private"), texts)
    }

    @Test
    fun aProductAddedToTheJobIsKeptOnTheServer() {
        val products = models[JobProductsViewModel::class.java]
        // Sends a single product line for prod-2 with quantity 3; the server's copy of the job
        // must carry both values back.
        products.updateJobProducts("job-1", listOf(JobProductRequest(null, "S-200", null, "Service hour", 3, "prod-2")))
        assertEquals(Status2.SUCCESS, settle({ products.getProductsResult().value }) { it != null && it.status != Status2.LOADING }!!.status)
        val job = call(Request.Builder().url(base() + "api/jobs/job-1").header("Authorization", "Bearer $token")).getJSONObject("data")
        // Only the first product line is read, so the check expects the added line to be at index
        // 0 of the job's products.
        val line = job.getJSONArray("products").getJSONObject(0)
        assertEquals("prod-2", line.getString("product_uid"))
        assertEquals(3, line.getInt("quantity"))
    }
}
