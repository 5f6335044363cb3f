package zuper.features.asset

import android.os.Looper
import androidx.room.Room
import com.google.gson.Gson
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
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer
import zuper.features.asset.assetdetail.AssetDetailViewModel
import zuper.features.contracts.contractdetail.ContractDetailViewModel
import zuper.features.job_checklist.CheckListViewModel
import zuper.libraries.core.util.AppUtils
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.employee.EmployeeRepository
import zuper.libraries.data.jobs.JobDataSource
import zuper.libraries.data.misc.MiscRepository
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.remote.assignment.ChecklistItem
import zuper.libraries.data.resource2.Status2
import zuper.libraries.data_room.db.AppDatabase

/** Asset and contract detail load the server's records; a checklist draft outlives its screen. */
@RunWith(RobolectricTestRunner::class)
class AssetContractChecklistTest {

    private val context = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer
    private lateinit var retrofit: Retrofit
    private lateinit var database: AppDatabase
    private lateinit var utils: AppUtils

    @Before
    fun setUp() {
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
        retrofit = Retrofit.Builder().baseUrl(base).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
        context.deleteDatabase(DB)
        database = Room.databaseBuilder(context, AppDatabase::class.java, DB).allowMainThreadQueries().build()
        val prefs = AppPreferences(context)
        utils = AppUtils(context, prefs, Gson(), ConfigManager(prefs, Gson(), database))
    }

    @After
    fun tearDown() {
        database.close()
        context.deleteDatabase(DB)
        server.stop()
    }

    private fun <T> settle(read: () -> T?, done: (T?) -> Boolean): T? {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done(read())) break
            Thread.sleep(20)
        }
        return read()
    }

    @Test
    fun assetDetailShowsTheServersAsset() {
        val viewModel = AssetDetailViewModel(utils, EmployeeRepository(retrofit))
        viewModel.getAssetDetail("asset-1")
        val result = settle({ viewModel.getDetail().value }) { it != null && it.status != Status2.LOADING }!!
        assertEquals(Status2.SUCCESS, result.status)
        assertEquals("Rooftop AC unit", result.data!!.assetDetail.assetName)
    }

    @Test
    fun contractDetailShowsTheServersContract() {
        val viewModel = ContractDetailViewModel(utils, JobDataSource(retrofit))
        viewModel.loadContract("contract-1")
        val result = settle({ viewModel.result.value }) { it != null && it.status != Status2.LOADING }!!
        assertEquals(Status2.SUCCESS, result.status)
        assertEquals("HVAC care plan", result.data!!.contractDetail.contractName)
    }

    @Test
    fun aSavedChecklistDraftIsOfferedWhenTheChecklistOpensAgain() {
        val dao = database.getChecklistDraftDao()
        val first = CheckListViewModel(MiscRepository(retrofit, context), utils, dao)
        first.saveDraft("job-1", "status-2", listOf(ChecklistItem("Filters replaced?", "Yes")))
        assertEquals(true, settle({ first.getSaveStatus().value }) { it != null })

        val reopened = CheckListViewModel(MiscRepository(retrofit, context), utils, dao)
        reopened.getChecklistDraft("job-1", "status-2")
        val answers = settle({ reopened.getDraftAnswers().value }) { it != null }!!
        assertEquals("Yes", answers["Filters replaced?"])
    }

    private companion object {
        const val DB = "jobdetail_test.db"
    }
}
