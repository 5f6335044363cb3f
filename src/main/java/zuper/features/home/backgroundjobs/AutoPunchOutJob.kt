/*
 * Runs an automatic check-out in the background when the user is still punched in and the app is
 * not in the foreground. `schedule` builds a one-shot exact request for the given time. `onRunJob`
 * then sends a CHECK_OUT attendance record from a coroutine on the shared app scope and blocks the
 * job thread on a latch until that call ends. The coroutine and the job thread share `punchedOut`
 * and `eventParams`, and the latch makes the coroutine's writes visible before the job reads them.
 * On success the job resets the stored status and totals in both the config manager and
 * preferences, shows a notification and posts `JobCompleted`; on failure it reschedules while the
 * stored count allows, then reports.
 */
package zuper.features.home.backgroundjobs

import android.content.Context
import android.graphics.BitmapFactory
import androidx.lifecycle.Lifecycle
import com.evernote.android.job.Job
import com.evernote.android.job.JobRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.concurrent.CountDownLatch
import zuper.features.home.BroadcastsStringIds
import zuper.features.home.HomeDimensionIds
import zuper.libraries.core.analytics.AnalyticsBundle
import zuper.libraries.core.analytics.AnalyticsEvent
import zuper.libraries.core.analytics.AnalyticsService
import zuper.libraries.core.notifications.WorkHourNotificationHelper
import zuper.libraries.core.base.LifecycleStatusProvider
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.config.EventBus
import zuper.libraries.data.config.JobState
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.remote.NoConnectivityException
import zuper.libraries.data.remote.attendance.AttendanceCheck
import zuper.libraries.data.timesheet.TimesheetApi
import zuper.libraries.data_room.util.DateUtils2

class AutoPunchOutJob(
        @Transient private val appContext: Context,
        @Transient private val notificationHelper: WorkHourNotificationHelper,
        @Transient private val timesheetRepository: TimesheetApi,
        @Transient private val configManager: ConfigManager,
        @Transient private val preferencesHelper: AppPreferences,
        @Transient private val eventEmitter: EventBus,
        @Transient private val analyticsService: AnalyticsService,
        @Transient private val appScope: CoroutineScope
) : Job() {

    companion object {
        @JvmStatic
        fun schedule(punchOutTime: Date): JobRequest {
            val now = DateUtils2.now()
            // Delay in milliseconds from now. For example, a punch-out time five minutes in the
            // past gives -300000, which the `coerceAtLeast(1L)` below turns into 1 ms, so an
            // overdue punch-out runs right away.
            val jobDelay = punchOutTime.time - now.time
            // Exact one-shot request under the `AUTO_PUNCH_OUT_JOB` tag, with a linear backoff
            // starting at 5 seconds for rescheduled runs.
            return JobRequest.Builder("AUTO_PUNCH_OUT_JOB")
                    .setBackoffCriteria(5_000, JobRequest.BackoffPolicy.LINEAR)
                    .setExact(jobDelay.coerceAtLeast(1L))
                    .build()
        }

    }

    /**
     * Written only on the IO dispatcher after the request returns, and read on the job thread
     * after `latch.await()`.
     */
    private var punchedOut = false
    /**
     * Has a single count, and both the success path and the exception path count it down, so
     * `await` returns whichever way the request ends.
     */
    private val latch: CountDownLatch = CountDownLatch(1)
    /**
     * Collects the "reason" key from the coroutine's catch block and the "type" key set after the
     * latch, then goes out with the analytics event.
     */
    private val eventParams: AnalyticsBundle = AnalyticsBundle()

    /**
     * Success notice on the alerts channel, with the alert icon decoded to a bitmap as its image.
     */
    private fun showPunchOutNotification() {
        val title = context.getString(BroadcastsStringIds.autoPunchOutTitle)
        val text = context.getString(BroadcastsStringIds.autoPunchOutSuccessMessage)

        val icon = BitmapFactory.decodeResource(context.resources, HomeDimensionIds.alertIconRes)
        notificationHelper.showSimpleNotification(
                title,
                text,
                icon,
                "com.selronia.android.employee.ALERTS_CHANNEL"
        )
    }

    /**
     * Failure notice on the same channel, with no bitmap.
     */
    private fun showFailureNotification() {
        val title = context.getString(BroadcastsStringIds.autoPunchOutTitle)
        val text = context.getString(BroadcastsStringIds.autoPunchOutFailedMessage)

        notificationHelper.showSimpleNotification(
                title,
                text,
                null,
                "com.selronia.android.employee.ALERTS_CHANNEL"
        )
    }

    override fun onRunJob(params: Job.Params): Job.Result {

        // Nothing to do if the status already reads punched out, so the run counts as a success
        // and is not retried.
        if (configManager.timesheetStatus.isPunchedOut()) {
            return Job.Result.SUCCESS
        }

        // Assumes the application context implements LifecycleStatusProvider. Otherwise the
        // cast throws ClassCastException.
        val lifecycleProvider = appContext as LifecycleStatusProvider
        // A lifecycle of STARTED or RESUMED means the app is visible; no check-out request is sent
        // from here, and the run ends as a success after posting `JobCompleted`.
        if (lifecycleProvider.getLifecycleStatus().isAtLeast(Lifecycle.State.STARTED)) {
            // App is running in the foreground, only mark the job as completed
            eventEmitter.post(JobState.JobCompleted)
            return Job.Result.SUCCESS
        }

        // Number of earlier failed runs kept in the job extras; it is 0 on the first run.
        val retryCount = params.extras.getInt("FAILURE_COUNT", 0)

        // The checked time is taken when the job actually runs, which can be later than the
        // scheduled punch-out time.
        val attendanceCheck = AttendanceCheck().apply {
            setCheckType("CHECK_OUT")
            setAutoCheckOut(true)
            checkedTime = DateUtils2.nowIsoUtc()
        }

        // Runs on the application-wide scope rather than the job's own thread, which waits on the
        // latch below.
        appScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    timesheetRepository.createTimesheet(attendanceCheck)
                    // Set only after `createTimesheet` returns without throwing.
                    punchedOut = true
                    latch.countDown()
                }

            } catch (e: Exception) {
                // Tags the analytics reason as offline or general error; every exception still
                // reaches the `countDown` below.
                when (e) {
                    is NoConnectivityException -> eventParams.putString("reason", "OFFLINE_ERROR")
                    else -> eventParams.putString("reason", "ERROR")
                }
                latch.countDown()
            }
        }

        // Block the job until the punch out request has finished
        try {
            // Has no timeout and returns once either branch of the coroutine has counted down.
            latch.await()
        } catch (e: InterruptedException) {
            // After an interrupt, `punchedOut` may still be false, so the run falls through to the
            // retry or failure branch.
            timber.log.Timber.e(e)
        }

        return if (punchedOut) {

            eventParams.putString("type", "SUCCESS")
            // Overwrites any reason left from an earlier attempt on this instance.
            eventParams.putString("reason", "")

            analyticsService.logEvent(AnalyticsEvent(
                    "auto_punch_out_bg",
                    eventParams
            ))

            // Each value is set in both the in-memory timesheet status and the persisted
            // preferences, so the two agree after the check-out.
            configManager.timesheetStatus.setCurrentStatus("CHECK_OUT")
            preferencesHelper.userCurrentMode = "CHECK_OUT"
            configManager.timesheetStatus.setTotalWorkTime(0L)
            preferencesHelper.totalWorkTime = 0L
            configManager.timesheetStatus.setTotalBreakTime(0L)
            preferencesHelper.totalBreakTime = 0L


            // Auto punch out was successful
            showPunchOutNotification()
            eventEmitter.post(JobState.JobCompleted)
            Job.Result.SUCCESS

        } else if (retryCount <= 3) {
            // If retryCount has not exhausted, reschedule the job
            params.extras.putInt("FAILURE_COUNT", retryCount + 1)
            // Stored counts 0 through 3 reschedule with the count raised by one; a count of 4 or
            // more goes to the failure branch instead.
            Job.Result.RESCHEDULE
        } else {
            // Retries exhausted, report the failure

            eventParams.putString("type", "FAILED")

            // The failure event carries type FAILED together with the reason set in the catch
            // block.
            analyticsService.logEvent(AnalyticsEvent(
                "auto_punch_out_bg",
                eventParams
            ))

            showFailureNotification()
            Job.Result.FAILURE
        }

    }

}
