/*
 * Robolectric flow tests for the timesheet, shift and time-off screens, run against a StubServer
 * whose address is published through the selronia.server system property. setUp pins the default
 * time zone to UTC and makes RxJava's io scheduler run work on the calling thread. It then logs in
 * over HTTP and stores the token and user id in AppPreferences, so the screens act as that user.
 * tearDown clears the property, stops the server and resets the scheduler hook. Tests seed data
 * with post, open screens with open or TestSession's drawer helpers, and idle the main looper
 * after each step before reading view-model LiveData or finishing state.
 */
package zuper.features.timesheet

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.TimeZone
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.TestSession
import zuper.features.timesheet.newshift.GenerateShiftViewModel
import zuper.features.timesheet.newshift.NewShiftActivity
import zuper.features.timesheet.shift.ShiftViewModel
import zuper.features.timesheet.shift.ShiftsActivity
import zuper.features.timesheet.timeoff.AddTimeOffActivity
import zuper.features.timesheet.timeoff.PendingTimeoffActivity
import zuper.features.timesheet.timeoff.TimeOffDetailFragment
import zuper.features.timesheet.timeoff.TimeoffActivity
import zuper.features.timesheet.timeoff.factories.TimeOffListViewModel
import zuper.features.timesheet.timeoff.factories.PendingTimeOffViewModel
import zuper.features.timesheet.timeoff.factories.TimeOffRequestViewModel
import zuper.features.timesheet.timesheet.TimesheetActivity
import zuper.features.timesheet.timesheet.TimesheetViewModel
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.remote.shift.ShiftFilterRequest
import zuper.libraries.data.remote.timeoff.TimeoffRequest
import zuper.libraries.data.remote.timeoff.TimeoffWrapper
import zuper.libraries.data.resource2.Status2
import zuper.libraries.data_room.util.AppDateTimeUtils
import zuper.libraries.navigation.NavigationKey

/** The timesheet screens as the app wires them, signed in against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class TimesheetFlowTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StubServer
    private lateinit var token: String

    @Before
    fun setUp() {
        // today is formatted in the default zone while punch times carry a Z (UTC) suffix; with
        // the default set to UTC both agree, so 00:30 still falls on today.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"))
        // The trampoline runs io work immediately on the subscribing thread, so a request has
        // completed by the time the following idle() returns.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        server = StubServer.startOnFreePort()
        System.setProperty("selronia.server", server.baseUrl())
        // The token is not yet initialized here, so post sends this login without an Authorization
        // header.
        val login = JSONObject(post("api/user/login", """{"company_login_name":"northwind","email":"sam.rivera@northwind.example","password":"field-pass-1"}"""))
        token = login.getString("auth_token")
        AppPreferences(app).apply {
            setApiAccessToken(token)
            // The user id comes from the login reply's user.user_uid; the time-off tests read it
            // back as the requesting user.
            setLoggedInUserId(login.getJSONObject("user").getString("user_uid"))
        }
    }

    @After
    fun tearDown() {
        System.clearProperty("selronia.server")
        server.stop()
        RxJavaPlugins.reset()
    }

    private fun post(path: String, json: String): String {
        val request = Request.Builder().url(server.baseUrl().trimEnd('/') + "/" + path)
            .post(json.toRequestBody("application/json".toMediaType()))
        // isInitialized lets one helper serve both the login, made before token exists, and every
        // later authenticated call.
        if (this::token.isInitialized) request.header("Authorization", "Bearer $token")
        // use closes the response once its body has been read into the returned string.
        OkHttpClient().newCall(request.build()).execute().use { return it.body!!.string() }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private inline fun <reified A : Activity> open(intent: android.content.Intent): A =
        Robolectric.buildActivity(A::class.java, intent).setup().get().also { idle() }

    @Test
    fun timesheetTotalsTodaysPunchesOldestFirst() {
        val today = AppDateTimeUtils.apiDateFormat.format(Calendar.getInstance().time)
        listOf("CHECK_IN" to "00:30", "BREAK" to "03:30", "RESUME_WORK" to "04:00", "CHECK_OUT" to "08:00").forEach { (type, time) ->
            post("api/timesheets", """{"type_of_check":"$type","checked_time":"${today}T$time:00.000Z"}""")
        }
        // This first activity is opened only to get its screenNavigator, which builds the intent
        // for the second.
        val first = open<TimesheetActivity>(android.content.Intent(app, TimesheetActivity::class.java))
        // The dashboard opens the timesheet with a ReceiptKey through the navigator.
        val activity = open<TimesheetActivity>(first.screenNavigator.createIntent(NavigationKey.ReceiptKey()))

        // Totals are in minutes: 180 before the break plus 240 after it give 420.
        val summary = ViewModelProvider(activity)[TimesheetViewModel::class.java].summary.value!!
        assertEquals(Status2.SUCCESS, summary.status)
        // The rows must come back in the order the punches happened.
        assertEquals(listOf("CHECK_IN", "BREAK", "RESUME_WORK", "CHECK_OUT"), summary.data!!.timesheetData.map { it.typeOfCheck })
        // 00:30 to 03:30 and 04:00 to 08:00 worked, 03:30 to 04:00 on a break.
        assertEquals(420L, summary.data!!.totalWorkTime)
        assertEquals(30L, summary.data!!.totalBreakTime)
    }

    @Test
    fun newShiftEndingBeforeItStartsIsRefusedAndAValidOneIsSavedAndListed() {
        // From the dashboard's drawer to the timesheet, its Shifts menu item, then the Shifts screen's new-shift button.
        AppPreferences(app).setCompanyConfiguration(TestSession.call(server, "api/company/config", token = token).getJSONObject("data").toString())
        // The company config must be in preferences before the drawer is used, since the new-shift
        // form reads it later.
        val timesheet = TestSession.fromDrawer(R.id.menu_dashboard_timesheet, TimesheetActivity::class.java).also { idle() }
        timesheet.findViewById<androidx.appcompat.widget.Toolbar>(ViewIds.toolbar).menu.performIdentifierAction(R.id.action_shifts, 0)
        // The Shifts menu action only starts an intent; open() builds and sets up the activity
        // from it.
        val shifts = open<ShiftsActivity>(shadowOf(timesheet).nextStartedActivity)
        shifts.findViewById<android.view.View>(R.id.fab).performClick()
        // The form opens on the company's business hours as its times.
        val newShift = Robolectric.buildActivity(NewShiftActivity::class.java, shadowOf(shifts).nextStartedActivity).setup()
        // The controller is kept rather than the activity so that get() can be called again after
        // later steps.
        idle()
        val generate = ViewModelProvider(newShift.get())[GenerateShiftViewModel::class.java]
        // clear() wipes every field, including the time, so day is midnight of that date in the
        // UTC default zone.
        val day = Calendar.getInstance().apply { clear(); set(2026, Calendar.MARCH, 4) }
        // Each call clones day, so setting an hour never changes day itself.
        fun at(hour: Int) = (day.clone() as Calendar).apply { set(Calendar.HOUR_OF_DAY, hour) }

        // Start date, end date, start time, end time: a 17:00 start with a 09:00 end on the same
        // day must be refused with the invalid_shift_time message.
        val refused = generate.validateShiftTimes(day.timeInMillis, day.timeInMillis, at(17).timeInMillis, at(9).timeInMillis)
        assertFalse(refused.first)
        assertEquals(app.getString(StringRes.invalid_shift_time), refused.second)
        assertTrue(generate.validateShiftTimes(day.timeInMillis, day.timeInMillis, at(9).timeInMillis, at(17).timeInMillis).first)

        // Proceed shows the preview; its generate label saves the day's shift.
        generate.postGenerateShiftRequest("Morning", day.timeInMillis, day.timeInMillis, at(9).timeInMillis, at(17).timeInMillis,
            "team-1", "Field Team A", "Front desk")
        idle()
        // findFragmentByTag returns null if the preview never appeared, and the !! then fails the
        // test at this point.
        newShift.get().supportFragmentManager.findFragmentByTag("SHIFT_PREVIEW_FRAGMENT")!!
            .requireView().findViewById<android.view.View>(R.id.empty_label).performClick()
        idle()
        assertEquals(Status2.SUCCESS, generate.generateStatus.value!!.status)
        // A successful save leaves the form finishing.
        assertTrue(newShift.get().isFinishing)

        val list = ViewModelProvider(shifts)[ShiftViewModel::class.java]
        // The filter's from and to are the same date, so the reload covers just the shift's day.
        list.saveShift(ShiftFilterRequest("2026-03-04", "2026-03-04"))
        idle()
        assertTrue(list.shifts.value!!.data!!.any { it.shiftLabel == "Morning" })
    }

    /** The new-shift form as the Shifts screen's new-shift button opens it, from the dashboard's drawer. */
    private fun newShiftForm(): org.robolectric.android.controller.ActivityController<NewShiftActivity> {
        AppPreferences(app).setCompanyConfiguration(TestSession.call(server, "api/company/config", token = token).getJSONObject("data").toString())
        val timesheet = TestSession.fromDrawer(R.id.menu_dashboard_timesheet, TimesheetActivity::class.java).also { idle() }
        timesheet.findViewById<androidx.appcompat.widget.Toolbar>(ViewIds.toolbar).menu.performIdentifierAction(R.id.action_shifts, 0)
        val shifts = open<ShiftsActivity>(shadowOf(timesheet).nextStartedActivity)
        shifts.findViewById<android.view.View>(R.id.fab).performClick()
        // Idled after setup so the form's fragments and first data are in place; the controller is
        // returned so a caller can recreate the activity.
        return Robolectric.buildActivity(NewShiftActivity::class.java, shadowOf(shifts).nextStartedActivity).setup().also { idle() }
    }

    @Test
    fun newShiftFormShowsANoonStartAsNoon() {
        val form = newShiftForm().get()
        val start = form.findViewById<android.widget.TextView>(R.id.startTimeInput)
        // The click opens a TimePickerDialog, fetched below as the latest dialog shown.
        start.performClick()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as android.app.TimePickerDialog).apply {
            updateTime(12, 30)
            getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        }
        idle()
        // The expected text is DateUtils2.formatTime of 12:30 today, so the field must show
        // exactly what that formatter gives for the picked time.
        val noon = Calendar.getInstance().apply { set(Calendar.HOUR_OF_DAY, 12); set(Calendar.MINUTE, 30) }
        assertEquals(zuper.libraries.data_room.util.DateUtils2.formatTime(noon.time), start.text.toString())
    }

    @Test
    fun recreatedNewShiftFormIsNotStackedOverItself() {
        val form = newShiftForm()
        // recreate destroys and rebuilds the activity with saved state; counting fragments with
        // the detail tag catches a second copy added over the restored one.
        form.recreate()
        idle()
        assertEquals(1, form.get().supportFragmentManager.fragments.count { it.tag == "SHIFT_DETAIL_FRAGMENT" })
    }

    @Test
    fun addedTimeOffIsSavedAndListedAsPending() {
        // The pending list is opened first so that its view model exists to reload after the add.
        val pending = open<PendingTimeoffActivity>(PendingTimeoffActivity.createIntent(app))
        val add = open<AddTimeOffActivity>(AddTimeOffActivity.newIntent(app))
        // A two-day all-day range for the signed-in user saved in setUp.
        val request = TimeoffRequest().apply {
            setRequestFrom("2026-04-06")
            setRequestTo("2026-04-07")
            requestReason = "Vacation"
            userUid = AppPreferences(app).loggedInUserId
            teamUid = "team-1"
            allDay = true
        }

        // The view model is called directly, skipping the form's fields; a successful create
        // leaves the activity finishing.
        ViewModelProvider(add)[TimeOffRequestViewModel::class.java].createTimeOff(TimeoffWrapper().apply { setTimeoffRequest(request) })
        idle()
        assertTrue(add.isFinishing)

        val listed = ViewModelProvider(pending)[PendingTimeOffViewModel::class.java].apply { loadPendingTimeOffs() }
        idle()
        // A newly created request is listed with approval status AWAIT_APPROVAL.
        assertTrue(listed.timeOffs.value!!.data!!.any { it.reason == "Vacation" && it.approvalStatus == "AWAIT_APPROVAL" })
    }

    @Test
    fun oneDayAllDayTimeOffIsRequested() {
        // From the dashboard's drawer to the timesheet, its pending time-off item, then that screen's add button.
        AppPreferences(app).setCompanyConfiguration(TestSession.call(server, "api/company/config", token = token).getJSONObject("data").toString())
        val timesheet = TestSession.fromDrawer(R.id.menu_dashboard_timesheet, TimesheetActivity::class.java).also { idle() }
        timesheet.findViewById<androidx.appcompat.widget.Toolbar>(ViewIds.toolbar).menu.performIdentifierAction(R.id.action_pending_timeoff, 0)
        val pending = TestSession.next(timesheet, PendingTimeoffActivity::class.java).also { idle() }
        pending.findViewById<android.view.View>(R.id.addButton).performClick()
        val add = TestSession.next(pending, AddTimeOffActivity::class.java).also { idle() }

        // The form opens all-day; its range picker gets today as first and last day.
        add.findViewById<android.view.View>(R.id.dateInput).performClick()
        idle()
        // single() fails unless the date input opened exactly one MaterialDatePicker.
        val picker = add.supportFragmentManager.fragments.filterIsInstance<com.google.android.material.datepicker.MaterialDatePicker<*>>().single()
        val months = TestSession.laidOut(picker.requireDialog().findViewById(com.google.android.material.R.id.mtrl_calendar_months))
        // Grid items hold day values in UTC milliseconds, so they are compared against this value.
        val today = com.google.android.material.datepicker.MaterialDatePicker.todayInUtcMilliseconds()
        val days = (0 until months.childCount).map { months.getChildAt(it).findViewById<android.widget.GridView>(com.google.android.material.R.id.month_grid) }
        // The picker lays out several months; only the grid that contains today is used.
        val grid = days.first { month -> (0 until month.adapter.count).any { month.adapter.getItem(it) == today } }
        // Clicking the same day twice makes it both first and last day of the range.
        repeat(2) { grid.performItemClick(null, (0 until grid.adapter.count).first { grid.adapter.getItem(it) == today }, 0) }
        picker.requireDialog().findViewById<android.view.View>(com.google.android.material.R.id.confirm_button).performClick()
        // Selects the first drop-down entry by calling the item listener directly with position 0.
        add.findViewById<android.widget.AutoCompleteTextView>(R.id.autoComplete).onItemClickListener.onItemClick(null, null, 0, 0)
        add.findViewById<android.view.View>(R.id.button_create).performClick()
        idle()
        assertTrue(add.isFinishing)
    }

    @Test
    fun timeOffPushShowsTheRequestAndTheTimelineLoadsTheChosenMonth() {
        // The day is set to the 1st before a month is added; adding first from, say, the 31st
        // would clamp to a shorter month's last day.
        val next = Calendar.getInstance().apply { set(Calendar.DAY_OF_MONTH, 1); add(Calendar.MONTH, 1) }
        val day = AppDateTimeUtils.apiDateFormat.format(next.time)
        post("api/timesheets/request/timeoff", """{"timeoff_request":{"request_from":"$day","request_to":"$day","request_reason":"Dentist","all_day":true}}""")
        val pending = open<PendingTimeoffActivity>(PendingTimeoffActivity.createIntent(app))
        // A time-off push opens the time-off screen through the navigator, with the request's details on top.
        val timeoff = open<TimeoffActivity>(pending.screenNavigator.createIntent(NavigationKey.TimeOffKey("timeoff-1")))
        // The detail fragment must be present as soon as the navigator's intent has opened the
        // screen.
        assertTrue(timeoff.supportFragmentManager.fragments.any { it is TimeOffDetailFragment })

        // The month's short name in the default locale is the label the timeline is searched for.
        val label = java.text.SimpleDateFormat("MMM", java.util.Locale.getDefault()).format(next.time)
        texts(timeoff.findViewById(ViewIds.monthTimelineView)).first { it.text.toString() == label }.performClick()
        idle()

        // After the click and idle, the list view model holds the chosen month's time-offs, which
        // must include the request seeded above.
        val shown = ViewModelProvider(timeoff)[TimeOffListViewModel::class.java].timeOffs.value!!
        assertTrue(shown.data!!.any { it.reason == "Dentist" })
    }

    /**
     * Depth-first collection of every TextView under a view, in child order; any other leaf view
     * yields nothing.
     */
    private fun texts(view: android.view.View): List<android.widget.TextView> = when (view) {
        is android.widget.TextView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
