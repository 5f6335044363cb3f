package zuper.libraries.core.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import timber.log.Timber
import zuper.libraries.data.config.ConfigManager

/**
 * The debug-log tracker: each event, screen view and user change goes to Timber, with whether
 * the company configuration had been loaded at that moment.
 */
class EstimateStatusHistory(
    private val context: Context,
    private val configManager: ConfigManager
) : AnalyticsTracker {

    override fun logEvent(eventName: String, params: Bundle) {
        Timber.d("Event %s %s (config loaded: %s)", eventName, params, configManager.configLoaded)
    }

    override fun logScreenView(activity: Activity?, screenName: String) {
        Timber.d("Screen %s (config loaded: %s)", screenName, configManager.configLoaded)
    }

    override fun setUserId(userId: String?) {
        Timber.d("User %s", userId)
    }

    override fun setUserProperty(name: String, value: String?) {
        Timber.d("User property %s=%s", name, value)
    }

    override fun reset() {
        Timber.d("Analytics reset")
    }
}
