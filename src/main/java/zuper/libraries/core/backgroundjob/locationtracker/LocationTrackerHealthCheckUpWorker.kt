/*
 * A WorkManager worker logs a health-check event and starts the location update service when
 * tracking should be running. doWork returns success on every path, including when fine location
 * permission is missing. The nested Factory holds the database, session, config and analytics
 * dependencies and builds the worker for the single class name it lists.
 */
package zuper.libraries.core.backgroundjob.locationtracker

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import zuper.libraries.core.analytics.AnalyticsService
import zuper.libraries.core.util.WorkerProvider
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.config.SessionStore
import zuper.libraries.data_room.db.AppDatabase

class LocationTrackerHealthCheckUpWorker(
    val context: Context, params: WorkerParameters,
    private val configManager: ConfigManager,
    private val authenticationManager: SessionStore,
    private val analyticsService: AnalyticsService,
    private val appDatabase: AppDatabase
) :
    CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        analyticsService.logEvent("location_tracking_health_check_up")
        // Without fine location permission it ends with success rather than failure, so
        // WorkManager neither retries the work nor marks it failed.
        if (ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return Result.success()
        }
        val workHourDao = appDatabase.getWorkHourDao()
        // Whether tracking should run is decided by
        // LocationUpdateService.isLocationTrackingEnabled from the session store, the config
        // manager and the work-hour DAO.
        val shouldStart = LocationUpdateService.isLocationTrackingEnabled(authenticationManager, configManager, workHourDao)
        if (shouldStart) {
            // CoroutineWorker runs doWork on Dispatchers.Default by default, so the start call is
            // switched to the main dispatcher.
            withContext(Dispatchers.Main) {
                LocationUpdateService.start(context)
            }
        }
        return Result.success()
    }

    class Factory(
        private val configManager: ConfigManager,
        private val authenticationManager: SessionStore,
        private val appDatabase: AppDatabase,
        private val analyticsService: AnalyticsService
    ) : WorkerProvider {
        override fun getWorkerNames(): List<String> {
            // A fixed string, not derived from the class reference, so renaming or moving the
            // class does not change it.
            return listOf("com.selronia.android.employee.core.backgroundjob.locationtracker.LocationTrackerHealthCheckUpWorker")
        }

        override fun createWorker(
            context: Context,
            params: WorkerParameters
        ): ListenableWorker {
            // The argument order differs from Factory's constructor: analyticsService is passed
            // before appDatabase here.
            return LocationTrackerHealthCheckUpWorker(
                context,
                params,
                configManager,
                authenticationManager,
                analyticsService,
                appDatabase
            )
        }

    }
}
