/*
 * Ends a user session. It can first tell the server that the device is logging out, then it stops
 * background work and services and wipes the upload queue, database, preferences, reminders and
 * analytics identity. logout returns a Completable that does nothing until it is subscribed, then
 * runs every step on the IO scheduler.
 */
package zuper.libraries.core.providers

import android.content.Context
import android.content.Intent
import androidx.work.WorkManager
import com.evernote.android.job.JobManager
import com.google.firebase.analytics.FirebaseAnalytics
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import zuper.libraries.core.analytics.AnalyticsService
import zuper.libraries.core.backgroundjob.SosHeadService
import zuper.libraries.core.backgroundjob.locationtracker.LocationUpdateService
import zuper.libraries.core.notifications.WorkHourNotificationHelper
import zuper.libraries.data.backgroundjobs.Pinger
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.remote.employee.DeviceInfo
import zuper.libraries.data.repository.user.UserRepository
import zuper.libraries.data_room.db.AppDatabase
import zuper.libraries.uploadqueue.UploadQueue

class SessionInvalidator(
    val preferencesHelper: AppPreferences,
    val userRepository: UserRepository,
    val context: Context,
    val appDatabase: AppDatabase,
    val uploadQueue: UploadQueue,
    val notificationHelper: WorkHourNotificationHelper,
    val analyticsService: AnalyticsService,
    val pinger: Pinger
) {

    private fun stopLocationService() {
        LocationUpdateService.stop(context)
    }


    fun logout(forceLogout: Boolean): Completable =
        Completable.fromAction {
            // A forced logout skips sending the device id to the server
            if (!forceLogout) {
                // Read here, before preferences are cleared later in this action; a null or blank
                // id skips the server call.
                val deviceId = preferencesHelper.deviceId
                if (!deviceId.isNullOrBlank()) {
                    // blockingGet waits for the server on the IO thread; if it fails, the
                    // Completable errors and none of the cleanup below runs.
                    userRepository.logout(DeviceInfo(deviceId)).blockingGet()
                }
            }
            // Cancels work in both schedulers, JobManager and WorkManager, before the location and
            // SOS services are stopped.
            JobManager.instance().cancelAll()
            WorkManager.getInstance(context).cancelAllWork()
            stopLocationService()
            context.stopService(Intent(context, SosHeadService::class.java))
            pinger.stop()
            uploadQueue.deleteAllRequests()
            FirebaseAnalytics.getInstance(context).setUserId(null)
            // The database and preferences are cleared after all background work has been stopped.
            appDatabase.clearAllTables()
            preferencesHelper.clearAll()
            notificationHelper.cancelAllReminders()
            analyticsService.reset()
        }.subscribeOn(Schedulers.io())


}
