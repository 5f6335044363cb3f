package zuper.features.job_detail

import io.reactivex.android.plugins.RxAndroidPlugins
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer
import zuper.features.job_detail.jobcard.JobCardViewModel
import zuper.libraries.data.job.JobRepository
import zuper.libraries.data.resource2.Status2

/** The job card offers the server's templates and mails the card; an unknown template is refused. */
@RunWith(RobolectricTestRunner::class)
class JobCardTest {

    private lateinit var server: StubServer
    private lateinit var viewModel: JobCardViewModel

    @Before
    fun setUp() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        server = StubServer.startOnFreePort()
        val base = server.baseUrl().trimEnd('/') + "/"
        val login = JSONObject().put("company_login_name", "northwind")
            .put("email", "sam.rivera@northwind.example").put("password", "field-pass-1")
        val reply = OkHttpClient().newCall(Request.Builder().url(base + "api/user/login")
            .post(login.toString().toRequestBody("application/json".toMediaType())).build()).execute()
        val token = JSONObject(reply.body!!.string()).getString("auth_token")
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        val retrofit = Retrofit.Builder().baseUrl(base).client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build()
        viewModel = JobCardViewModel(RuntimeEnvironment.getApplication(), JobRepository(retrofit))
    }

    @After
    fun tearDown() {
        server.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun theCardIsMailedWithATemplateOfTheServer() {
        viewModel.loadCheckList()
        val template = viewModel.checkList.value!!.data!!.single()
        assertEquals("Standard job card", template.templateName)

        viewModel.sendEmail("job-1", template.templateUid!!, "owner@example.com", "Job card", "Attached")
        assertEquals(Status2.SUCCESS, viewModel.getEmailResult().value!!.status)
    }

    @Test
    fun anUnknownTemplateIsRefused() {
        viewModel.sendEmail("job-1", "no-such-template", "owner@example.com", "Job card", "Attached")
        assertEquals(Status2.ERROR, viewModel.getEmailResult().value!!.status)
    }
}
