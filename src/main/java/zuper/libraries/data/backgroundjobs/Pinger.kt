/*
 * Pings location every 2 minutes while the process is in the foreground. Pinger observes the
 * process lifecycle, so foregrounding calls start and backgrounding calls stop. One loop runs
 * while the session store is enabled and the timesheet is punched in. It waits 5 seconds per pass
 * and times pings from the last ping time saved in AppPreferences, so the spacing carries over a
 * stop and start.
 */
package zuper.libraries.data.backgroundjobs

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber
import zuper.libraries.data.config.ConfigManager
import zuper.libraries.data.config.SessionStore
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.misc.MiscRepository

class Pinger(
    context: Context,
    private val authenticationManager: SessionStore,
    private val configManager: ConfigManager,
    private val preferencesHelper: AppPreferences,
    private val miscRepository: MiscRepository
) : LifecycleObserver {

    /**
     * SupervisorJob plus cancelChildren in stop leave the scope usable, so a later start can
     * launch a new loop in it.
     */
    private val scope = CoroutineScope(SupervisorJob().plus(Dispatchers.IO))
    private var pingJob: Job? = null

    init {
        // Lifecycle observers must be added on the main thread, so construct Pinger there.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    private suspend fun ping() {
        if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            try {
                miscRepository.pingLocation().blockingGet()
            } catch (e: Exception) {
                // a failed ping is ignored; the next cycle tries again
            }
        }
    }

    @Synchronized
    fun start() {
        // With no earlier job these checks are skipped, though the loop condition still exits at
        // once. A job cancelled by stop is inactive, so start relaunches.
        pingJob?.let {
            if (it.isActive || !authenticationManager.isEnabled() || !configManager.timesheetStatus.isPunchedIn) return
        }

        Timber.d("Starting ping")

        pingJob = scope.launch {
            while (isActive && authenticationManager.isEnabled() && configManager.timesheetStatus.isPunchedIn) {
                delay(5 * 1000)

                val lastTime = preferencesHelper.lastKnownPingTime
                if (lastTime < 0) { // no ping recorded yet, so just ping
                    Timber.d("Initial Ping!")
                    ping()
                    waitForNextPing(1000 * 60 * 2)
                } else {
                    val diff = System.currentTimeMillis() - lastTime
                    Timber.d("Diff: $diff ms")
                    if (diff < 0 || diff >= (1000 * 60 * 2)) { // clock moved back or 2 minutes or more have passed
                        ping()
                        waitForNextPing(1000 * 60 * 2)
                    } else { // last ping was less than 2 minutes ago
                        if (diff > 0) {
                            Timber.d("Too soon to ping, skipping and adding the difference as delay")
                            val actualDifference = (lastTime + (1000 * 60 * 2)) - System.currentTimeMillis()
                            Timber.d("Actual difference: $actualDifference")
                            if (actualDifference > 0) {
                                // Example: a last ping 30 s ago gives diff 30000, so this sleeps
                                // 90000 ms. After the next 5 s pass, diff is about 125000 and a
                                // ping follows.
                                delay((1000 * 60 * 2) - diff)
                            } else {
                                delay(1000 * 60 * 2)
                            }
                        } else {
                            ping()
                            waitForNextPing(1000 * 60 * 2)
                        }
                    }
                }
            }
        }
    }

    @Synchronized
    fun stop() {
        Timber.d("Stopping ping")
        scope.coroutineContext.cancelChildren()
    }

    private suspend fun waitForNextPing(time: Long) {
        // The time is saved even when ping made no call because the app was not resumed.
        preferencesHelper.lastKnownPingTime = System.currentTimeMillis()
        delay(time)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        start()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        stop()
    }
}
