/*
 * Runs a background location sync as a job, skipping it when the last recorded sync is less than a
 * minute old. onRunJob logs a start event carrying a random run id and compares the device time
 * with the stored last sync time. It then launches locationSyncUseCase.syncLocation on an IO
 * coroutine and blocks on syncLatch until that call ends. Every path logs an end event with the
 * same run id and returns SUCCESS.
 */
package zuper.libraries.core.backgroundjob.locationtracker

import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobRequest
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import zuper.libraries.core.analytics.AnalyticsBundle
import zuper.libraries.core.analytics.AnalyticsService
import zuper.libraries.data.prefs.AppPreferences
import app.location.LocationSyncUseCase

class LocationSyncJob(
    private val preferencesHelper: AppPreferences,
    private val analyticsService: AnalyticsService,
    private val locationSyncUseCase: LocationSyncUseCase
) : Job() {

    private val scope = CoroutineScope(Dispatchers.IO)

    companion object {
        @JvmStatic
        fun buildJobRequest(): JobRequest {
            return JobRequest.Builder("LOCATION_SYNC")
                .startNow()
                .setUpdateCurrent(true)
                .build()
        }
    }

    /**
     * Reaches zero whether syncLocation returns or throws an Exception, so the await in onRunJob
     * is released on failure as well.
     */
    private val syncLatch = CountDownLatch(1)

    override fun onRunJob(params: Params): Result {
        timber.log.Timber.d("Running location sync job...")

        val lastSyncTime = preferencesHelper.getLastLocationSyncTime()
        val currentDeviceTime = Calendar.getInstance().timeInMillis
        val jobUniqueId = UUID.randomUUID().toString()
        val bundleStarted = AnalyticsBundle().apply {
            putLong("LAST_SYNC_TIME", lastSyncTime)
            putLong("CURRENT_DEVICE_TIME", currentDeviceTime)
            putString("JOB_UNIQUE_ID", jobUniqueId)
        }
        analyticsService.logEvent("location_background_sync_started", paceBundle = bundleStarted)
        // A value of -1 means no sync has been recorded, so the sync always runs.
        if (lastSyncTime != -1L) {
            // Example: last sync at 100 000 and now at 130 000 gives a diff of 30 000, which is
            // below 60 000, so the run is skipped. A device clock behind the stored time fails the
            // first check and the sync runs.
            val diff = currentDeviceTime - lastSyncTime
            timber.log.Timber.d("Found last sync time: $lastSyncTime Difference: $diff")
            // A sync ran very recently: cancel the scheduled sync jobs and skip this run
            if (currentDeviceTime > lastSyncTime && diff < 60000) {
                val bundle = AnalyticsBundle().apply {
                    putLong("LAST_SYNC_TIME", lastSyncTime)
                    putLong("CURRENT_DEVICE_TIME", currentDeviceTime)
                }
                analyticsService.logEvent("location_recursion_event", bundle)
                timber.log.Timber.d("Found that difference is less than 4 minutes: $lastSyncTime")
                // Cancels every job with this tag, pending ones included, before returning without
                // syncing.
                JobManager.instance().cancelAllForTag("LOCATION_SYNC")
                logSyncEnded(jobUniqueId)
                return Result.SUCCESS
            }
        }

        scope.launch {
            try {
                locationSyncUseCase.syncLocation()
                syncLatch.countDown()
            } catch (e: Exception) {
                syncLatch.countDown()
            }
        }
        try {
            // An interrupt only ends the wait, so the end event may be logged while syncLocation
            // is still running.
            syncLatch.await()
        } catch (ignored: InterruptedException) {
        }
        logSyncEnded(jobUniqueId)
        return Result.SUCCESS
    }

    private fun logSyncEnded(jobUniqueId: String) {
        val bundleEnded = AnalyticsBundle().apply {
            putLong("CURRENT_DEVICE_TIME", Calendar.getInstance().timeInMillis)
            putString("JOB_UNIQUE_ID", jobUniqueId)
        }
        analyticsService.logEvent("location_background_sync_ended", bundleEnded)
    }
}
