/*
 * Runs the job that the app's background job creator builds for the SOS_ALERT_JOB tag against a
 * local StubServer. Each test checks the Job.Result and the text of the notification left behind.
 * Before each test, a login call to the server yields a token for the app's preferences, and the
 * selronia.server property points the app at the server; afterwards both are undone. runSos
 * prepares the job by reflection and runs it on a worker thread while the test thread pumps the
 * main looper.
 */
package com.selronia.android.employee.backgroundjob.sos

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.os.Looper
import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import com.selronia.android.employee.R
import com.selronia.android.employee.SelroNiaApp
import kotlin.concurrent.thread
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
import stubserver.StubServer

/** The SOS alert job from the app's job creator, raising the alert at the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class SosAlertJobTest {
    private lateinit var server: StubServer
    private lateinit var app: SelroNiaApp

    @Before
    fun signIn() {
        server = StubServer.startOnFreePort()
        System.setProperty("selronia.server", server.baseUrl())
        val login = JSONObject().put("company_login_name", "northwind")
            .put("email", "sam.rivera@northwind.example").put("password", "field-pass-1")
        val reply = OkHttpClient().newCall(Request.Builder().url(server.baseUrl().trimEnd('/') + "/api/user/login")
            .post(login.toString().toRequestBody("application/json".toMediaType())).build()).execute()
        app = RuntimeEnvironment.getApplication() as SelroNiaApp
        app.preferencesHelper.setApiAccessToken(JSONObject(reply.body!!.string()).getString("auth_token"))
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("selronia.server")
    }

    /** Runs the job as JobManager would, on its own thread, while the main looper delivers the answer. */
    private fun runSos(): Any? {
        val job = app.backgroundJobCreator.create("SOS_ALERT_JOB")!!
        // setContext, setRequest and runJob are not public on Job, so each is reached through
        // reflection with isAccessible set. Context and request must be set before runJob is
        // called.
        Job::class.java.getDeclaredMethod("setContext", Context::class.java).apply { isAccessible = true }.invoke(job, app as Context)
        Job::class.java.getDeclaredMethod("setRequest", JobRequest::class.java, Bundle::class.java)
            .apply { isAccessible = true }.invoke(job, SosAlertJob.buildSosJob(12.97, 77.59), Bundle())
        var result: Any? = null
        // Work posted to the main thread during the run is delivered only when this thread idles
        // the looper. The job therefore runs on its own thread while the loop below idles every 10
        // ms until that thread ends.
        val worker = thread { result = Job::class.java.getDeclaredMethod("runJob").apply { isAccessible = true }.invoke(job) }
        while (worker.isAlive) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The worker thread writes result, and seeing isAlive turn false makes that write visible
        // here.
        return result
    }

    /**
     * Each active notification is reduced to its android.text extra, so the assertions compare
     * only the body texts shown.
     */
    private fun shownTexts() = (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        .activeNotifications.map { it.notification.extras.getCharSequence("android.text").toString() }

    @Test
    fun theAlertIsRaisedAndReported() {
        assertEquals(Job.Result.SUCCESS, runSos())
        assertEquals(listOf(app.getString(R.string.sos_alert_success)), shownTexts())
    }

    @Test
    fun anUnreachableServerReschedulesWithARetryNotice() {
        // With the server stopped before the run, the job cannot reach it. It must then answer
        // RESCHEDULE and post the retry text instead of the success text.
        server.stop()

        assertEquals(Job.Result.RESCHEDULE, runSos())
        assertEquals(listOf(app.getString(R.string.sos_alert_failed_zuper_will_retry)), shownTexts())
    }
}
