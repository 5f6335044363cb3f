/*
 * Opens the job detail screen the ways a user reaches it: from the job listing, from a navigator
 * intent, and from a tapped push notification. Each test calls start first. start sets the Rx io
 * hook and launches a StubServer, either from its default seed or from a copy the test edits. It
 * then publishes the server URL through a system property, signs in and records the user id.
 * tearDown stops the server, clears the property and resets the hook. Results are checked in the
 * rendered views and, where the screen writes data, in the server's own copy of the job.
 */
package zuper.features.job_detail

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.google.firebase.messaging.RemoteMessage
import com.selronia.android.employee.SelroNiaApp
import com.selronia.android.employee.notification.firebase.FcmService
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.File
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import stubserver.TestSession
import zuper.features.job_detail.jobdetail.JobDetailActivity
import zuper.features.jobs.jobpicker.JobPickerActivity
import zuper.libraries.navigation.NavigationKey
import stubserver.TestSession.texts

/** The job detail screen as the listing and a push open it, signed in against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class JobDetailScreenTest {

    private lateinit var server: StubServer
    private lateinit var token: String
    /**
     * A getter, so each access returns the application Robolectric created for the current test,
     * cast to the app's own class.
     */
    private val app get() = RuntimeEnvironment.getApplication() as SelroNiaApp

    /** Starts the server (from the seed, or from [seed] changed by the test) and signs the seed user in. */
    private fun start(seed: ((JSONObject) -> Unit)? = null) {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // With no seed function, the server starts from its default data. Otherwise the bundled
        // seed is parsed and handed to seed to edit in place, then written to a temp file that the
        // new server is started from.
        server = if (seed == null) StubServer.startOnFreePort() else {
            val json = JSONObject(javaClass.getResource("/stubserver/seed.json")!!.readText()).also(seed)
            // deleteOnExit removes the temp file when the JVM exits, not when the test ends.
            val file = File.createTempFile("seed", ".json").apply { writeText(json.toString()); deleteOnExit() }
            StubServer(0, file.path).apply { start() }
        }
        System.setProperty("selronia.server", server.baseUrl())
        // The token is kept so the test can read the server's copy of a job directly with
        // TestSession.call.
        token = TestSession.signIn(server)
        app.preferencesHelper.setLoggedInUserId("user-1")
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("selronia.server")
        RxJavaPlugins.reset()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A job picker is built only to borrow its screenNavigator, so the detail's intent comes from
     * the app's own navigation code.
     */
    private fun navigator() = Robolectric.buildActivity(JobPickerActivity::class.java).setup().get().screenNavigator

    @Test
    fun aJobTappedInTheListingOpensItsDetailWithItsNumberAndTitle() {
        start()
        val detail = TestSession.jobDetail(TestSession.jobListing())
        idle()
        // The action bar title is the job number with a leading "#".
        assertEquals("#JOB-1", detail.supportActionBar!!.title)
        assertTrue(texts(detail.window.decorView).contains("Boiler service"))
    }

    @Test
    fun anAssignedJobAwaitingAnswerIsAcceptedFromTheScreenBeforeItsTabs() {
        // Turns on on-demand assignment in the company config and marks the first job's first
        // assignee as awaiting a response. Together these make the detail ask for an answer before
        // showing its tabs.
        start { seed ->
            seed.getJSONObject("company").getJSONObject("config").getJSONObject("jobs")
                .getJSONObject("on_demand_assignment").put("is_enabled", true)
            seed.getJSONArray("jobs").getJSONObject(0).getJSONArray("assigned_to").getJSONObject(0)
                .put("acceptance_status", "AWAIT_RESPONSE")
        }
        val detail = Robolectric.buildActivity(JobDetailActivity::class.java,
            navigator().createIntent(NavigationKey.JobKey("job-1"))).setup().get()
        idle()
        // The !! operator fails the test if no fragment was added under this tag.
        val dialog = detail.supportFragmentManager.findFragmentByTag("JOB_ON_DEMAND_ASSIGNMENT_FRAGMENT")!!
        // The tabs wait for the answer.
        assertEquals(null, detail.findViewById<ViewPager>(JobDetailIds.view_pager).adapter)
        dialog.requireView().findViewById<View>(JobDetailIds.buttonAccept).performClick()
        idle()

        // The acceptance is checked in the server's copy of the job, not only on screen.
        val job = TestSession.call(server, "api/jobs/job-1", token = token).getJSONObject("data")
        assertEquals("ACCEPTED", job.getJSONArray("assigned_to").getJSONObject(0).getString("acceptance_status"))
        // Accepted, the job is loaded again and its tabs are shown.
        assertTrue(dialog.isRemoving || !dialog.isAdded)
        // Once the job is loaded again after acceptance, the pager must hold six tabs.
        assertEquals(6, detail.findViewById<ViewPager>(JobDetailIds.view_pager).adapter!!.count)
    }

    @Test
    fun aJobPushBecomesANotificationThatOpensTheJobsDetail() {
        start()
        val service = Robolectric.buildService(FcmService::class.java).create().get()
        // A JOB push for job-2 with an ASSIGN type inside additional_data. The title and body are
        // what the notification must show.
        val message = RemoteMessage.Builder("sender@fcm.googleapis.com")
            .addData("type", "JOB").addData("action_uid", "job-2")
            .addData("title", "New job assigned").addData("body", "AC repair")
            .addData("additional_data", JSONObject().put("type", "ASSIGN").toString()).build()
        // Messages arrive off the main thread, where the service stores them.
        Thread { service.onMessageReceived(message) }.apply { start(); join() }

        // The service thread above was joined, so onMessageReceived has finished before
        // notifications are read.
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails if the push produced no notification or more than one.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("New job assigned", notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("AC repair", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // The intent saved inside the notification's PendingIntent is the one a tap would launch,
        // so building the detail from it replays the tap.
        val tapped = shadowOf(notification.contentIntent).savedIntent
        val detail = Robolectric.buildActivity(JobDetailActivity::class.java, tapped).setup().get()
        idle()
        // The detail must know it was opened from the notification and must show the job from the
        // push.
        assertTrue(detail.isStartedFromNotification())
        assertTrue(texts(detail.window.decorView).contains("AC repair"))
    }
}
