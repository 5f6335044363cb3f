/*
 * Runs a five-minute loop on the main looper while the service lives. Each run asks a
 * LocationTracker for a fix, schedules the location sync job and reposts itself. Fixes come back
 * through the tracker's listener and are written to the database as TrackingRecord rows through
 * workHourLocationDao. The nullable locationTracker is the only running flag: onStartCommand
 * builds it and starts the loop once, and onDestroy removes the loop and clears it. Callers check
 * isLocationTrackingEnabled, then use start and stop.
 */
package zuper.libraries.core.backgroundjob.locationtracker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import dagger.android.AndroidInjection
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import zuper.libraries.core.CoreStrings
import zuper.libraries.core.DrawableRes
import zuper.libraries.core.analytics.AnalyticsService
import zuper.libraries.core.notifications.WorkHourNotificationHelper
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.config.EventBus
import zuper.libraries.data.config.LocationCache
import zuper.libraries.data.config.SessionStore
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data_room.attachment.TrackingRecord
import zuper.libraries.data_room.db.AppDatabase
import zuper.libraries.data_room.db.dao.WorkHourDao
import zuper.libraries.data_room.util.DateUtils2
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator

/**
 * Foreground service that takes a location fix into the LocationCache every few minutes and
 * schedules the location sync job after each, while the user is signed in and today's work hours
 * ask for tracking.
 */
class LocationUpdateService : Service() {

    /**
     * AndroidInjection.inject in onCreate sets every injected field; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var appDatabase: AppDatabase

    @Inject
    lateinit var sessionStore: SessionStore

    @Inject
    lateinit var configManager: ConfigManager

    @Inject
    lateinit var eventBus: EventBus

    @Inject
    lateinit var locationCache: LocationCache

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var notificationHelper: WorkHourNotificationHelper

    @Inject
    lateinit var preferences: AppPreferences

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Null means the loop is not running.
     */
    private var locationTracker: LocationTracker? = null

    private val tick = object : Runnable {
        override fun run() {
            locationTracker?.requestLocation()
            LocationSyncJob.buildJobRequest().schedule()
            // The runnable reposts itself, so it repeats until onDestroy removes it. With
            // UPDATE_INTERVAL_MS at 300000, runs fall at 0, 5 and 10 minutes after the first
            // start, and so on.
            handler.postDelayed(this, UPDATE_INTERVAL_MS)
        }
    }

    override fun onCreate() {
        // Injection runs before super.onCreate so the fields are set before anything else in the
        // service uses them.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        // Called on every start, repeats included, because a service begun with
        // startForegroundService must call startForeground soon after, or the system raises an
        // error.
        startForeground(NOTIFICATION_ID, buildNotification())
        // A second start keeps the running loop instead of adding another.
        if (locationTracker == null) {
            // The listener drops null fixes, so only real locations reach storeLocation.
            locationTracker = LocationTracker(this, locationCache).apply { setListener { if (it != null) storeLocation(it) } }
            analyticsService.logEvent("location_tracking_started")
            // post rather than postDelayed makes the first location request happen right away.
            handler.post(tick)
        }
        // START_STICKY lets the system restart the service after killing it, then with a null
        // intent, which this method never reads.
        return START_STICKY
    }

    override fun onDestroy() {
        // The callbacks are removed before the tracker is cleared, so no queued run can fire once
        // the service is gone.
        handler.removeCallbacks(tick)
        locationTracker?.clearListener()
        locationTracker = null
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? = null

    /** Stores a fix where the location sync job reads the locations it sends. */
    private fun storeLocation(location: Location) {
        val record = TrackingRecord().apply {
            latitude = location.latitude.toString()
            longitude = location.longitude.toString()
            // trackTime is the moment the fix was stored, not Location.time.
            trackTime = DateUtils2.nowIsoUtc()
        }
        // The insert runs on the io scheduler, which keeps the database write off the calling
        // thread.
        Completable.fromAction { appDatabase.workHourLocationDao.insert(record) }.subscribeOn(Schedulers.io()).subscribe()
    }

    private fun buildNotification(): android.app.Notification {
        // Notification channels exist only from Android O; creating an existing channel again
        // keeps its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                CHANNEL_ID,
                getString(CoreStrings.progress_channel_name),
                NotificationManager.IMPORTANCE_LOW
            )
            channel.description = getString(CoreStrings.progress_channel_description)
            notificationHelper.notificationManager.createNotificationChannel(channel)
        }
        val openApp = navigator.createIntent(NavigationKey.OptionalNameKey())
        // NOTIFICATION_ID doubles as the request code, and FLAG_IMMUTABLE is required for
        // PendingIntents on newer Android releases.
        val pendingIntent = PendingIntent.getActivity(this, NOTIFICATION_ID, openApp, PendingIntent.FLAG_IMMUTABLE)
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(DrawableRes.ic_notification_default)
            .setContentTitle(getString(CoreStrings.work_hour_reminder_title))
            .setContentText(getString(CoreStrings.punchInMessage))
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .build()
    }

    companion object {
        private const val CHANNEL_ID = "com.selronia.android.employee.PROGRESS_CHANNEL"
        /**
         * startForeground rejects an id of 0, so this must stay non-zero.
         */
        private const val NOTIFICATION_ID = 4201
        /**
         * 5 * 60 * 1000 = 300000 ms between runs.
         */
        private const val UPDATE_INTERVAL_MS = 5 * 60 * 1000L

        /**
         * Tracking runs only for a signed-in user on a working day whose work-hour row asks for
         * location tracking.
         */
        @JvmStatic
        fun isLocationTrackingEnabled(
            sessionStore: SessionStore,
            configManager: ConfigManager,
            workHourDao: WorkHourDao
        ): Boolean {
            if (!sessionStore.isEnabled() || !configManager.isTodayWorkingDay()) {
                return false
            }
            val dayName = DateUtils2.getDayName(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
            // The key is today's day name from getDayName, lowercased; a day with no row gives
            // false.
            return workHourDao.findByDay(dayName.lowercase(Locale.getDefault()))?.trackLocation ?: false
        }

        @JvmStatic
        fun start(context: Context) {
            ContextCompat.startForegroundService(context, Intent(context, LocationUpdateService::class.java))
        }

        @JvmStatic
        fun stop(context: Context) {
            // stopService leads to onDestroy, which ends the loop.
            context.stopService(Intent(context, LocationUpdateService::class.java))
        }
    }
}
