/*
 * Runs a foreground service that shows upload progress in one notification with id 912, and
 * exposes itself through a static instance so other code can push progress to it. onCreate injects
 * dependencies, creates the low-importance progress channel, builds a tap intent from the
 * navigator and starts in the foreground with an indeterminate bar. updateProgress then moves to a
 * determinate bar, retitles it with the file name and swaps the Cancel action when the request
 * number changes. Cancel and retry actions are broadcasts to UploadingActionBroadcastReceiver that
 * carry the request number under the RETRY_REQUEST extra.
 */
package zuper.libraries.uploadqueue

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import dagger.android.AndroidInjection
import java.util.Calendar
import javax.inject.Inject
import timber.log.Timber
import zuper.libraries.navigation.NavigationKey
import zuper.libraries.navigation.Navigator

class UploadQueueForegroundService : Service() {
    companion object {
        /**
         * Set in onCreate and cleared in onDestroy, so it is null whenever the service is not
         * running and callers of getInstance must handle null.
         */
        private var instance: UploadQueueForegroundService? = null
        fun getInstance() = instance
        /**
         * Gives each PendingIntent its own request code so FLAG_UPDATE_CURRENT does not overwrite
         * an earlier cancel or retry intent. For example, time 1000 plus random 500 gives 1500,
         * and the modulo keeps the Long within Int range.
         */
        private fun generateRequestCode(): Int {
            val calendar = Calendar.getInstance()
            val randomNumber = (Math.random() * 1000000).toInt()
            return ((calendar.timeInMillis + randomNumber) % Int.MAX_VALUE).toInt()
        }

        /**
         * The cancel and retry intents both store the request number under the RETRY_REQUEST key,
         * which the receiver reads for either action; only the action string differs.
         */
        fun createCancelPendingIntent(context: Context, request: Int): PendingIntent? {
            val cancelIntent = Intent(context, UploadingActionBroadcastReceiver::class.java).apply {
                putExtra("RETRY_REQUEST", request)
                action = "CANCEL_CURRENT_REQUEST"
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
            return PendingIntent.getBroadcast(context, generateRequestCode(), cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        fun createRetryPendingIntent(context: Context, request: Int): PendingIntent {
            val retryIntent = Intent(context, UploadingActionBroadcastReceiver::class.java).apply {
                putExtra("RETRY_REQUEST", request)
                action = "RETRY_REQUEST"
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }

            return PendingIntent.getBroadcast(context, generateRequestCode(), retryIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        @Synchronized
        fun createServiceIntent(context: Context): Intent {
            return Intent(context, UploadQueueForegroundService::class.java)
        }

    }

    @Inject
    lateinit var navigator: Navigator

    private val notificationManager: NotificationManager by lazy {
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    /**
     * Created on first use, inside updateProgress after currentRequest is set; updateProgress
     * replaces the cancel action whenever the request changes.
     */
    private val notificationBuilder: NotificationCompat.Builder by lazy {
        NotificationCompat.Builder(applicationContext, "com.selronia.android.employee.PROGRESS_CHANNEL").apply {
            setSmallIcon(android.R.drawable.stat_sys_upload)
            setLargeIcon(BitmapFactory.decodeResource(resources, android.R.drawable.stat_sys_upload))
            setContentTitle("Uploading in progress")
            setOngoing(true)
            // Starts as a determinate bar at 0 of 100, unlike the indeterminate bar from
            // buildProgressNotification.
            setProgress(100, 0, false)
            setPriority(-1)

            //set actions for notification

            // cancel
            addAction(
                R.drawable.circle_close_outlined, "Cancel", createCancelPendingIntent(applicationContext, currentRequest)
            )

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setChannelId("com.selronia.android.employee.PROGRESS_CHANNEL")
            }
        }
    }



    /**
     * Builds a fresh indeterminate notification with the tap intent but no Cancel action; it
     * relies on contentIntent, which onCreate assigns before first use.
     */
    private fun buildProgressNotification(): Notification {
        return NotificationCompat.Builder(applicationContext, "com.selronia.android.employee.PROGRESS_CHANNEL").apply {
            setSmallIcon(android.R.drawable.stat_sys_upload)
            setLargeIcon(BitmapFactory.decodeResource(resources, android.R.drawable.stat_sys_upload))
            setContentTitle("Uploading in progress")
            setOngoing(true)
            setProgress(0, 0, true)
            setContentIntent(contentIntent)
            setPriority(-1)

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                setChannelId("com.selronia.android.employee.PROGRESS_CHANNEL")
            }
        }.build()
    }

    /**
     * Channels exist only on API 26 and above; this id must match the one both builders use.
     */
    private fun createNotificationChannel2() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val serviceChannel = NotificationChannel("com.selronia.android.employee.PROGRESS_CHANNEL",
                "Progress",
                NotificationManager.IMPORTANCE_LOW)
            serviceChannel.description = "Upload/Download progress for notes"
            notificationManager.createNotificationChannel(serviceChannel)
        }
    }

    /**
     * -1 means no request yet; the lazy builder reads it on creation, and updateProgress compares
     * against it to spot a new request.
     */
    private var currentRequest = -1

    private var contentIntent: PendingIntent? = null

    override fun onBind(intent: Intent?): IBinder? {
       return null
    }


    fun getCurrentRequest() = currentRequest

    /**
     * progress is out of 100. A new request number replaces the old Cancel action with one bound
     * to that request, a null fileName keeps the previous title, and reposting under id 912
     * updates the foreground notification in place.
     */
    fun updateProgress(fileName: String?, progress: Int, request: Int) {
        if (request != currentRequest) {
            currentRequest = request
            notificationBuilder.clearActions()
            notificationBuilder.addAction(
                R.drawable.circle_close_outlined, "Cancel", createCancelPendingIntent(applicationContext, request)
            )
        }
        Timber.d("Notification progress: $progress")
        if (fileName != null) {
            notificationBuilder.setContentTitle(fileName)
        }
        notificationBuilder.setProgress(100, progress, false)
        notificationManager.notify(912, notificationBuilder.build())
    }

    /**
     * Shows the indeterminate form with no Cancel action until the next updateProgress call posts
     * from notificationBuilder again.
     */
    fun showProgressNotification() {
        notificationManager.notify(912, buildProgressNotification())
    }

    override fun onCreate() {
        // Injection runs before super.onCreate so that navigator is set before it is used below.
        AndroidInjection.inject(this)
        super.onCreate()
        Timber.d("Starting upload queue service")
        // Published early so that getInstance returns this service as soon as it is created.
        instance = this
        createNotificationChannel2()

        val intent = navigator.createIntent(NavigationKey.OptionalNameKey())

        intent.apply {
            action = Intent.ACTION_MAIN
            addCategory(Intent.CATEGORY_LAUNCHER)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // The intent opens the navigator's target the way a launcher tap would, in a new task,
        // because a service has no task of its own.
        contentIntent = PendingIntent.getActivity(applicationContext, 912, intent, 0)

        // Must follow channel creation and the contentIntent assignment, since this notification
        // uses both.
        startForeground(912, buildProgressNotification())
    }


    override fun onDestroy() {
        super.onDestroy()
        Timber.d("Stopping upload queue service")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true)
        }
        // Clearing the instance stops callers from pushing progress to a destroyed service.
        instance = null
        stopSelf()

    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }
}
