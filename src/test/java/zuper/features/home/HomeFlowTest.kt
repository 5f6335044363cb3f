/*
 * Runs the signed-in app under Robolectric against a StubServer that each test starts on a free
 * port. signIn logs in over plain HTTP and writes the token into the app's preferences, and each
 * test then opens screens, pumps the main looper and checks what they show. Where the server is
 * the point of a test, its state is read back over HTTP through latestSheet or a direct OkHttp
 * call, not through the app. Background jobs go through runJob, which calls the job on a worker
 * thread while idleUntil keeps the main looper moving. signIn must set the IO scheduler and the
 * server property before any screen opens, and tearDown undoes both.
 */
package zuper.features.home

import android.content.Context
import android.os.Bundle
import android.os.Looper
import com.selronia.android.employee.backgroundjob.WorkHoursUpdateJob
import java.util.concurrent.Executors
import org.junit.Assert.assertTrue
import android.view.View
import zuper.features.home.notification.NotificationActivity
import zuper.libraries.data_room.tracking.records.DeviceInfo
import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import com.evernote.android.job.JobManager
import androidx.recyclerview.widget.RecyclerView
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.otaliastudios.cameraview.CameraView
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.controls.Facing
import com.otaliastudios.cameraview.controls.PictureFormat
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowDialog
import zuper.features.auth.faceauth.FacialAuthenticationActivity
import zuper.features.auth.faceauth.confirmation.ImageConfirmationDialog
import com.google.android.material.navigation.NavigationView
import android.widget.TextView
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.TestSession
import zuper.features.home.broadcast.BroadcastsActivity
import zuper.features.home.broadcastdetail.BroadcastDetailActivity
import zuper.features.home.broadcasthistory.BroadcastHistoryActivity
import zuper.features.home.dashboard.DashboardActivity
import zuper.features.home.dashboard.DashboardAdapter
import zuper.libraries.core.util.AppUtils
import zuper.libraries.navigation.NavigationKey

/**
 * The home screens as the app opens them, signed in against the stand-in server: the splash
 * screen goes through the navigator to the dashboard, and the dashboard's drawer and the
 * navigator's broadcast key open the broadcast screens.
 */
@RunWith(RobolectricTestRunner::class)
class HomeFlowTest {
    private lateinit var server: StubServer
    private lateinit var app: SelroNiaApp
    /**
     * The auth_token from the login reply, sent as the Bearer credential on every direct call the
     * tests make.
     */
    private lateinit var token: String
    /**
     * The signed-in user's uid, used to build the timesheet paths that are read back from the
     * server.
     */
    private lateinit var userUid: String

    @Before
    fun signIn() {
        // Rx work scheduled on io() now runs on the thread that subscribes, so its results do not
        // depend on pool threads that idling the looper cannot wait for.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        server = StubServer.startOnFreePort()
        // The app finds this server's base URL through this system property, and tearDown clears
        // it again.
        System.setProperty("selronia.server", server.baseUrl())
        val login = JSONObject().put("company_login_name", "northwind")
            .put("email", "sam.rivera@northwind.example").put("password", "field-pass-1")
        val reply = OkHttpClient().newCall(Request.Builder().url(server.baseUrl().trimEnd('/') + "/api/user/login")
            .post(login.toString().toRequestBody("application/json".toMediaType())).build()).execute()
        // body!! and the JSONObject parse both throw on a missing or non-JSON reply, and that
        // fails the test in setup.
        val signedIn = JSONObject(reply.body!!.string())
        token = signedIn.getString("auth_token")
        userUid = signedIn.getJSONObject("user").getString("user_uid")
        app = RuntimeEnvironment.getApplication() as SelroNiaApp
        // The token and the config-sync flag go straight into preferences, so the tests never pass
        // through the app's login screen.
        app.preferencesHelper.setApiAccessToken(token)
        app.preferencesHelper.setConfigSyncDoneOnLogin(true)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("selronia.server")
        // Puts the default schedulers back after the trampoline override made in signIn.
        RxJavaPlugins.reset()
    }

    /**
     * Makes up to 100 rounds, idling the main looper and checking done in each, with 20 ms of
     * sleep between rounds (about 2 s in all). It returns quietly when time runs out, so the
     * caller's next assertion is what fails.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun signedInStartShowsTheServersBroadcastOnTheDashboard() {
        val dashboard = TestSession.openDashboard()
        // The dashboard's list is read through its DashboardAdapter items, not through the views
        // laid out on screen.
        val adapter = dashboard.findViewById<RecyclerView>(R.id.recycler_view).adapter as DashboardAdapter
        idleUntil { adapter.items.isNotEmpty() }
        // single() throws if the dashboard lists more than one broadcast, so this line also checks
        // the count.
        assertEquals("Safety briefing on Friday at 8am in the depot.", adapter.items.single().content)
        // bc-1 is important and not yet shown, so the announcement dialog opens over the dashboard.
        assertNotNull(dashboard.supportFragmentManager.findFragmentByTag("IMPORTANT_BROADCAST"))
        // The company's name shows once the user and configuration are loaded.
        val company = dashboard.findViewById<TextView>(R.id.name_text)
        idleUntil { company.text.isNotEmpty() }
        assertEquals("Northwind Field Services", company.text.toString())

        // A pull to refresh lists the server's broadcasts anew, each once.
        val refresh = dashboard.findViewById<SwipeRefreshLayout>(HomeIds.REFRESH_LAYOUT)
        // A second load after the first one filled the list: if the broadcasts were added rather
        // than replaced, bc-1 would show up twice below.
        TestSession.pullToRefresh(refresh)
        idleUntil { !refresh.isRefreshing }
        assertEquals(listOf("bc-1"), adapter.items.map { it.broadcastUid })
    }

    @Test
    fun anImportantBroadcastIsAnnouncedThoughAShownOnesIdBeginsWithItsOwn() {
        // bc-10 was announced before; bc-1 never was.
        app.preferencesHelper.setShownImportantBroadcastIds("bc-10")
        val dashboard = TestSession.openDashboard()
        // If shown ids were matched by prefix, "bc-10" would hide "bc-1" and this dialog would
        // never open. idleUntil would then time out and the assertion below would fail.
        idleUntil { dashboard.supportFragmentManager.findFragmentByTag("IMPORTANT_BROADCAST") != null }
        assertNotNull(dashboard.supportFragmentManager.findFragmentByTag("IMPORTANT_BROADCAST"))
    }

    /** Opens the drawer entry's screen and returns the broadcasts its list shows. */
    private fun listedFromDrawer(entry: Int, screen: Class<out android.app.Activity>): List<String> {
        val dashboard = TestSession.openDashboard()
        // performIdentifierAction with flags 0 runs the drawer item's handler the same way a tap
        // would.
        dashboard.findViewById<NavigationView>(R.id.navigation_view).menu.performIdentifierAction(entry, 0)
        val next = shadowOf(dashboard).nextStartedActivity
        assertEquals(screen.name, next.component!!.className)
        val list = Robolectric.buildActivity(screen, next).setup().get().findViewById<RecyclerView>(R.id.list)
        // as? copes with a list whose adapter has not been set yet, and the wait goes on until
        // rows arrive.
        idleUntil { (list.adapter as? DashboardAdapter)?.items?.isNotEmpty() == true }
        return (list.adapter as DashboardAdapter).items.map { it.broadcastUid }
    }

    @Test
    fun theDrawersBroadcastsEntryListsTheServersBroadcasts() {
        assertEquals(listOf("bc-1"), listedFromDrawer(R.id.menu_dashboard_broadcasts, BroadcastsActivity::class.java))
    }

    @Test
    fun theDrawersHistoryEntryPagesTheServersBroadcasts() {
        assertEquals(listOf("bc-1"), listedFromDrawer(R.id.menu_dashboard_history, BroadcastHistoryActivity::class.java))
    }

    @Test
    fun anImportantBroadcastOpenedFromANotificationIsShownAndMarkedRead() {
        val navigator = TestSession.openDashboard().screenNavigator
        // The intent comes from the navigator's BroadcastKey and is passed through
        // markStartedFromNotification before the screen is built from it.
        val intent = AppUtils.markStartedFromNotification(navigator.createIntent(NavigationKey.BroadcastKey("bc-1")))
        assertEquals(BroadcastDetailActivity::class.java.name, intent.component!!.className)
        val detail = Robolectric.buildActivity(BroadcastDetailActivity::class.java, intent).setup().get()
        val content = detail.findViewById<TextView>(R.id.footer_text)
        idleUntil { content.text.isNotEmpty() }
        assertEquals("Safety briefing on Friday at 8am in the depot.", content.text.toString())
        // Once the detail screen has shown the content, the preferences must record bc-1 as read.
        assertEquals("bc-1", app.preferencesHelper.readBroadCast)
    }

    /** Runs the app's job for the tag as JobManager would: with its context and the request. */
    private fun runJob(tag: String, request: JobRequest): Any? {
        val job = app.backgroundJobCreator.create(tag)!!
        val context: Context = app
        // setContext and setRequest are not public on Job, so they are called through reflection.
        // Both must run before runJob, and the request gets an empty Bundle.
        Job::class.java.getDeclaredMethod("setContext", Context::class.java).apply { isAccessible = true }.invoke(job, context)
        Job::class.java.getDeclaredMethod("setRequest", JobRequest::class.java, Bundle::class.java)
            .apply { isAccessible = true }.invoke(job, request, Bundle())
        // On a worker thread, as JobManager runs jobs, while the main looper delivers their callbacks.
        var result: Any? = null
        // The job's result is kept in result so that it can be returned after the worker thread
        // has ended.
        val worker = Thread { result = Job::class.java.getDeclaredMethod("runJob").apply { isAccessible = true }.invoke(job) }
        worker.start()
        // If the worker is still running when idleUntil gives up, result is still null and the
        // caller's assertion fails.
        idleUntil { !worker.isAlive }
        return result
    }

    @Test
    fun theAutoPunchOutScheduledFromTheWorkHoursChecksThePunchedInUserOutAtTheServer() {
        // The company's auto punch-out comes a day after today's shift end, so it lies ahead whenever the test runs.
        val config = TestSession.call(server, "api/company/config", token = token).getJSONObject("data")
        config.getJSONObject("timesheet").getJSONObject("punch_config").getJSONObject("auto_punch_out")
            .put("enabled", true).put("duration_minutes", 24 * 60)
        app.preferencesHelper.setCompanyConfiguration(config.toString())
        // The work-hours job is what schedules the punch-out. single() checks that exactly one
        // AUTO_PUNCH_OUT_JOB request exists afterwards.
        runJob("WORK_HOURS_UPDATE", WorkHoursUpdateJob.createWorkHoursJob())
        val scheduled = JobManager.instance().getAllJobRequestsForTag("AUTO_PUNCH_OUT_JOB").single()
        // The user is marked as punched in only after the scheduling step, so the punch-out job
        // finds someone to check out.
        app.configManager.timesheetStatus.setCurrentStatus("CHECK_IN")
        val result = runJob("AUTO_PUNCH_OUT_JOB", scheduled)

        assertEquals(Job.Result.SUCCESS, result)
        assertEquals("CHECK_OUT", app.preferencesHelper.userCurrentMode)
        val sheets = OkHttpClient().newCall(Request.Builder().url(server.baseUrl().trimEnd('/') + "/api/timesheets/" + userUid)
            .header("Authorization", "Bearer $token").build()).execute().body!!.string()
        // The last element of data is taken as the newest timesheet, and it.length() - 1 throws if
        // the array is empty.
        val latest = JSONObject(sheets).getJSONArray("data").let { it.getJSONObject(it.length() - 1) }
        assertEquals("CHECK_OUT", latest.getString("type_of_check"))
        assertEquals(true, latest.getBoolean("is_auto_check_out"))
    }

    @Test
    fun aStoredNotificationOpensWhatItPointsAt() {
        // The stored row carries "BROADCAST" and "bc-1", and tapping it further down is expected
        // to open BroadcastDetailActivity.
        val stored = DeviceInfo().apply {
            setUid("New broadcast"); setDeviceId("Safety briefing"); setModel("BROADCAST"); setOsName("bc-1")
            setTimestamp(System.currentTimeMillis())
        }
        // The insert runs on its own thread and join() waits for it, so the row is in the database
        // before the dashboard opens.
        Thread { app.appDatabase.getNotificationDao().insert(stored) }.apply { start(); join() }
        val dashboard = TestSession.openDashboard()
        dashboard.findViewById<View>(R.id.notifications_image).performClick()
        val next = shadowOf(dashboard).nextStartedActivity
        assertEquals(NotificationActivity::class.java.name, next.component!!.className)
        val notifications = Robolectric.buildActivity(NotificationActivity::class.java, next).setup().get()
        val list = notifications.findViewById<RecyclerView>(R.id.recycler_view)
        // childCount counts rows that have been laid out, so the tap below has a view to hit.
        idleUntil { list.childCount > 0 }
        list.getChildAt(0).performClick()
        assertEquals(BroadcastDetailActivity::class.java.name, shadowOf(notifications).nextStartedActivity.component!!.className)
    }

    @Test
    fun theWorkHoursJobStoresTheUsersShiftsFromTheServer() {
        assertEquals(Job.Result.SUCCESS, runJob("WORK_HOURS_UPDATE", WorkHoursUpdateJob.createWorkHoursJob()))
        // The DAO is read on a separate single-thread executor, and get() blocks until the list is
        // ready.
        val stored = Executors.newSingleThreadExecutor().submit<List<String>> {
            app.appDatabase.getWorkHourDao().getAll().map { it.day + " " + it.endTime }
        }.get()
        // Seven rows in the day + " " + endTime form built above, and one of them must read
        // "monday 17:00:00".
        assertEquals(7, stored.size)
        assertTrue(stored.contains("monday 17:00:00"))
    }

    /** Taps the punch card and its dialog's punch-in; the device's location fix is handed to the dialog as the tracker would. */
    private fun tapPunchIn(fix: android.location.Location? = android.location.Location("gps").apply { latitude = 40.71; longitude = -74.0 }): DashboardActivity {
        // The company config is fetched from the server on every call, so changes made through
        // TestSession.configure before tapPunchIn reach the dialog.
        app.preferencesHelper.setCompanyConfiguration(TestSession.call(server, "api/company/config", token = token).getJSONObject("data").toString())
        app.preferencesHelper.setLoggedInUserId(userUid)
        // Location permission is granted and GPS is enabled, so the dashboard goes straight to the
        // punch dialog without asking for anything.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(android.location.LocationManager::class.java))
            .setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true)
        val dashboard = TestSession.openDashboard()
        dashboard.findViewById<View>(HomeIds.STATS_CARD).performClick()
        // The cast throws if the latest dialog is anything other than PunchActionDialog.
        val dialog = ShadowDialog.getLatestDialog() as zuper.libraries.core.attendance.PunchActionDialog
        // By default the fix is 40.71, -74.0. Passing null hands the dialog no usable fix.
        dialog.onLocation(fix)
        dialog.findViewById<View>(zuper.libraries.core.ViewIds.punchInButton).performClick()
        return dashboard
    }

    /**
     * Gives null for an empty timesheet list, otherwise the last entry from a fresh server read.
     */
    private fun latestSheet() = TestSession.call(server, "api/timesheets/$userUid", token = token).getJSONArray("data").let {
        if (it.length() == 0) null else it.getJSONObject(it.length() - 1)
    }

    @Test
    fun punchingInFromTheDashboardIsSentAndShown() {
        // Counts the fetches of the user's timesheet once the punch has reached the server.
        val fetchesAfterThePunch = java.util.concurrent.atomic.AtomicInteger()
        // Each hook is a Runnable stored under a path in server.onRequest. The first request to
        // api/timesheets installs a second hook that counts fetches of the user's own timesheet,
        // so only fetches made after the punch are counted.
        server.onRequest["api/timesheets"] = Runnable { server.onRequest["api/timesheets/$userUid"] = Runnable { fetchesAfterThePunch.incrementAndGet() } }
        val dashboard = tapPunchIn()
        val punchOut = dashboard.getString(R.string.dashboard_punch_out)
        // Waits for the stats label to switch to the punch-out text, which is the dashboard's sign
        // that the punch-in took.
        idleUntil { dashboard.findViewById<TextView>(HomeIds.STATS_COUNT).text.toString() == punchOut }

        // The punch's own fetch, then the dashboard's reload of the user's timesheet.
        assertTrue(TestSession.idleUntil { fetchesAfterThePunch.get() == 2 })
        assertEquals("CHECK_IN", latestSheet()?.getString("type_of_check"))
        assertEquals(punchOut, dashboard.findViewById<TextView>(HomeIds.STATS_COUNT).text.toString())
    }

    @Test
    fun aPunchInTappedAfterANullFixWaitsForAFreshOneAndSendsNothing() {
        // A null fix goes to the dialog before the punch-in tap.
        tapPunchIn(null)
        val dialog = ShadowDialog.getLatestDialog()

        assertTrue(dialog.isShowing)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.formContainer).visibility)
        // No timesheet exists on the server at all, so nothing was sent.
        assertNull(latestSheet())
    }

    @Test
    fun aPunchInNeedingAFaceCheckIsSentWithTheCheckedPicture() {
        // Check-in now requires the face check. tapPunchIn fetches the config again afterwards, so
        // the dialog sees this change.
        TestSession.configure(server) { it.getAsJsonObject("timesheet").getAsJsonObject("check_in").addProperty("require_facial_auth", true) }
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val dashboard = tapPunchIn()
        // The dashboard started the face check for a result, and that intent is used to build the
        // screen.
        val check = Robolectric.buildActivity(FacialAuthenticationActivity::class.java,
            shadowOf(dashboard).nextStartedActivityForResult.intent).setup().get()
        // The camera stands outside the app: the picture it takes is handed to the screen's camera listener as its engine does.
        val picture = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", it) }
        // mCameraCallbacks is a private field of CameraView, so it is read through reflection from
        // the screen's camera view.
        val camera = CameraView::class.java.getDeclaredField("mCameraCallbacks").apply { isAccessible = true }
            .get(check.findViewById(zuper.features.auth.AuthViewIds.cameraView))
        // take builds a PictureResult.Stub through its private constructor, fills in the bytes,
        // the JPEG format and the front facing, and passes it to dispatchOnPictureTaken.
        val take = { bytes: ByteArray -> camera.javaClass.getDeclaredMethod("dispatchOnPictureTaken", PictureResult.Stub::class.java)
            .apply { isAccessible = true }.invoke(camera, PictureResult.Stub::class.java.getDeclaredConstructor().apply { isAccessible = true }
                .newInstance().apply { data = bytes; format = PictureFormat.JPEG; facing = Facing.FRONT }) }
        // A picture that does not decode (to null, as on a device) shows nothing, and the next one is taken as usual.
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        take("not a picture".toByteArray())
        take(picture.toByteArray())
        // Only the valid picture should lead to the confirmation dialog.
        idleUntil { ShadowDialog.getLatestDialog() is ImageConfirmationDialog }
        ShadowDialog.getLatestDialog().findViewById<View>(zuper.features.auth.AuthViewIds.primary_button).performClick()
        assertTrue(TestSession.idleUntil { check.isFinishing })
        // The face check has ended but nothing has been sent yet, because the punch waits for the
        // result to come back to the dashboard.
        assertNull(latestSheet())

        TestSession.returnResult(dashboard, check)
        assertTrue(TestSession.idleUntil { latestSheet() != null })
        assertEquals("CHECK_IN", latestSheet()!!.getString("type_of_check"))
        // The auth_pic the server stored must match the FACIAL_AUTH_URL extra in the face check's
        // result intent.
        assertEquals(shadowOf(check).resultIntent.getStringExtra("FACIAL_AUTH_URL"), latestSheet()!!.getString("auth_pic"))
    }

    @Test
    fun anInterruptedPermissionRequestForThePunchLeavesTheDashboardOpen() {
        TestSession.configure(server) { it.getAsJsonObject("timesheet").getAsJsonObject("check_in").addProperty("require_facial_auth", true) }
        // Location is granted here but camera and storage are not, so the dashboard asks for them.
        val dashboard = tapPunchIn()
        // The system ends an interrupted request with empty arrays: here the face check's request, then the location one.
        val asked = shadowOf(dashboard).lastRequestedPermission
        // The face check's request asks for storage first and camera second.
        assertEquals(listOf(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        dashboard.onRequestPermissionsResult(asked.requestCode, arrayOf(), IntArray(0))
        // Location is denied too, so the second tap on the card leads to a location request.
        shadowOf(app).denyPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION)
        dashboard.findViewById<View>(HomeIds.STATS_CARD).performClick()
        val location = shadowOf(dashboard).lastRequestedPermission
        assertEquals(listOf(android.Manifest.permission.ACCESS_FINE_LOCATION), location.requestedPermissions.toList())
        dashboard.onRequestPermissionsResult(location.requestCode, arrayOf(), IntArray(0))

        // After both empty results the dashboard is still open and no timesheet was sent.
        assertFalse(dashboard.isFinishing)
        assertNull(latestSheet())
    }
}
