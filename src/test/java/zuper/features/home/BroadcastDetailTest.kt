/*
 * Tests BroadcastDetailViewModel through a MiscRepository whose Retrofit client talks to a
 * StubServer started for each test. setUp logs in with plain OkHttp to get an auth token, then
 * builds a client whose interceptor adds the token as a Bearer header to every request, with Gson
 * conversion and RxJava2 call adapters. load polls the view model's LiveData until it leaves
 * LOADING, so each test then reads SUCCESS or ERROR.
 */
package zuper.features.home

import android.os.Looper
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
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer
import zuper.features.home.broadcastdetail.BroadcastDetailViewModel
import zuper.libraries.data.misc.MiscRepository
import zuper.libraries.data.resource2.Status2

@RunWith(RobolectricTestRunner::class)
class BroadcastDetailTest {

    private lateinit var server: StubServer
    private lateinit var misc: MiscRepository

    @Before
    fun setUp() {
        server = StubServer.startOnFreePort()
        // Retrofit needs a base URL ending in "/", and trimEnd plus "/" leaves exactly one.
        val base = server.baseUrl().trimEnd('/') + "/"
        val login = JSONObject().put("company_login_name", "northwind")
            .put("email", "sam.rivera@northwind.example").put("password", "field-pass-1")
        val reply = OkHttpClient().newCall(Request.Builder().url(base + "api/user/login")
            .post(login.toString().toRequestBody("application/json".toMediaType())).build()).execute()
        // The login reply's auth_token is what the interceptor below sends.
        val token = JSONObject(reply.body!!.string()).getString("auth_token")
        // Every request made through the repository carries the Bearer header; the interceptor
        // adds it without changing anything else.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        val retrofit = Retrofit.Builder().baseUrl(base).client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
        misc = MiscRepository(retrofit, RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() = server.stop()

    private fun load(uid: String): BroadcastDetailViewModel {
        val viewModel = BroadcastDetailViewModel(misc)
        viewModel.getBroadcastDetail(uid)
        // At most 50 rounds of about 20 ms, roughly one second; if the value is still LOADING
        // after that, load returns anyway and the test's assertions fail.
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            // Stops as soon as a value other than LOADING is posted, including before any value
            // exists.
            if (viewModel.broadcastResult.value?.status != Status2.LOADING) break
            Thread.sleep(20)
        }
        return viewModel
    }

    @Test
    fun theServersBroadcastIsShown() {
        val result = load("bc-1").broadcastResult.value!!
        assertEquals(Status2.SUCCESS, result.status)
        assertEquals("bc-1", result.data!!.broadcastUid)
    }

    @Test
    fun anUnknownBroadcastIsAnError() {
        // A uid the server does not know ends in ERROR, not in an empty SUCCESS.
        assertEquals(Status2.ERROR, load("no-such-broadcast").broadcastResult.value!!.status)
    }
}
