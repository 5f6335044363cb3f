package zuper.features.timesheet

import android.app.Application
import androidx.room.Room
import com.google.gson.Gson
import com.google.gson.JsonParser
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.TimeZone
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer
import zuper.features.timesheet.newshift.GenerateShiftViewModel
import zuper.features.timesheet.shift.ShiftViewModel
import zuper.features.timesheet.timeoff.factories.PendingTimeOffViewModel
import zuper.features.timesheet.timeoff.factories.TimeOffRequestViewModel
import zuper.features.timesheet.timesheet.TimesheetViewModel
import zuper.libraries.core.util.ResourceProvider
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.config.EventBus
import zuper.libraries.data.job.JobRepository
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.remote.auth.AuthInterceptor
import zuper.libraries.data.remote.shift.ShiftFilterRequest
import zuper.libraries.data.remote.timeoff.TimeoffRequest
import zuper.libraries.data.remote.timeoff.TimeoffWrapper
import zuper.libraries.data.repository.team.DataListService
import zuper.libraries.data.resource2.Status2
import zuper.libraries.data.timesheet.TimesheetApi
import zuper.libraries.data_room.db.AppDatabase

/**
 * The timesheet part's jobs through its view models, against the stand-in server as the signed-in
 * seed user.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TimesheetJobsTest {
    private val context: Application = RuntimeEnvironment.getApplication()
    private val prefs = AppPreferences(context)
    private lateinit var server: StubServer
    private lateinit var retrofit: Retrofit
    private lateinit var api: TimesheetApi

    @Before
    fun setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        server = StubServer.startOnFreePort()
        com.evernote.android.job.JobManager.create(context)
        val login = post("api/user/login", """{"company_login_name":"northwind","email":"sam.rivera@northwind.example","password":"field-pass-1"}""", null)
        prefs.setApiAccessToken(login.get("auth_token").asString)
        prefs.setLoggedInUserId(login.getAsJsonObject("user").get("user_uid").asString)
        val client = OkHttpClient.Builder().addInterceptor(AuthInterceptor(context, prefs, EventBus())).build()
        retrofit = Retrofit.Builder().baseUrl(server.baseUrl())
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(client).build()
        api = TimesheetApi(retrofit)
    }

    @After
    fun tearDown() {
        server.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun post(path: String, json: String, token: String?): com.google.gson.JsonObject {
        val request = Request.Builder().url(server.baseUrl() + path)
            .post(json.toRequestBody("application/json".toMediaType()))
        if (token != null) request.header("Authorization", "Bearer $token")
        OkHttpClient().newCall(request.build()).execute().use {
            return JsonParser.parseString(it.body!!.string()).asJsonObject
        }
    }

    private fun punch(type: String, time: String) {
        post("api/timesheets", """{"type_of_check":"$type","checked_time":"$time"}""", prefs.apiAccessToken)
    }

    @Test
    fun timesheetShowsTheDaysPunchesWithWorkAndBreakTotals() {
        punch("CHECK_IN", "2026-03-02T09:00:00.000Z")
        punch("BREAK", "2026-03-02T12:00:00.000Z")
        punch("RESUME_WORK", "2026-03-02T12:30:00.000Z")
        punch("CHECK_OUT", "2026-03-02T17:00:00.000Z")
        val viewModel = TimesheetViewModel(api, prefs, ResourceProvider(context))

        viewModel.loadTimesheets("2026-03-02")

        val summary = viewModel.summary.value!!
        assertEquals(Status2.SUCCESS, summary.status)
        assertEquals(4, summary.data!!.timesheetData.size)
        assertEquals(450L, summary.data!!.totalWorkTime)
        assertEquals(30L, summary.data!!.totalBreakTime)
        assertEquals("30 minutes", summary.data!!.timesheetData[2].note)
    }

    private fun shiftViewModel(): GenerateShiftViewModel {
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        return GenerateShiftViewModel(prefs, DataListService(retrofit), api, Gson(), ResourceProvider(context),
            ConfigManager(prefs, Gson(), db))
    }

    private fun at(day: Int, hour: Int): Calendar = Calendar.getInstance().apply {
        clear()
        set(2026, Calendar.MARCH, day, hour, 0)
    }

    @Test
    fun newShiftIsSavedAndListedForItsDay() {
        val generate = shiftViewModel()
        val items = generate.buildShiftItems(at(4, 9), at(4, 17))

        generate.generateShifts("team-1", "Morning", "Front desk", items)

        assertEquals(Status2.SUCCESS, generate.generateStatus.value!!.status)
        val shifts = ShiftViewModel(api)
        shifts.saveShift(ShiftFilterRequest("2026-03-04", "2026-03-04"))
        val listed = shifts.shifts.value!!
        assertEquals(Status2.SUCCESS, listed.status)
        assertTrue(listed.data!!.any { it.shiftLabel == "Morning" })
    }

    @Test
    fun shiftEndingBeforeItStartsIsRefused() {
        val generate = shiftViewModel()
        val day = at(4, 0).timeInMillis

        val result = generate.validateShiftTimes(day, day, at(4, 17).timeInMillis, at(4, 9).timeInMillis)

        assertFalse(result.first)
        assertEquals(context.getString(StringRes.invalid_shift_time), result.second)
        assertTrue(generate.buildShiftItems(at(4, 17), at(4, 9)).isEmpty())
    }

    @Test
    fun timeOffRequestIsSavedAndShownAsPending() {
        val request = TimeoffRequest().apply {
            setRequestFrom("2026-04-06")
            setRequestTo("2026-04-07")
            requestReason = "Vacation"
            setRequestRemarks("Family trip")
            userUid = prefs.loggedInUserId
            teamUid = "team-1"
            allDay = true
        }
        val create = TimeOffRequestViewModel(api, DataListService(retrofit), ResourceProvider(context))

        create.createTimeOff(TimeoffWrapper().apply { setTimeoffRequest(request) })

        assertEquals(Status2.SUCCESS, create.createResult.value!!.status)
        val pending = PendingTimeOffViewModel(api, JobRepository(retrofit), prefs)
        pending.loadPendingTimeOffs()
        val listed = pending.timeOffs.value!!
        assertEquals(Status2.SUCCESS, listed.status)
        assertTrue(listed.data!!.any { it.reason == "Vacation" && it.approvalStatus == "AWAIT_APPROVAL" })
    }
}
