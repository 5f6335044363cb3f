package zuper.libraries.core.analytics

import android.app.Activity
import android.content.Context

/**
 * Hands events, screen views and user changes to every tracker in the set.
 */
class AnalyticsService(
    private val context: Context,
    private val trackers: Set<AnalyticsTracker>
) {

    @JvmOverloads
    fun logEvent(eventName: String, paceBundle: AnalyticsBundle? = null) {
        val params = paceBundle?.toBundle() ?: AnalyticsBundle().toBundle()
        trackers.forEach { it.logEvent(eventName, params) }
    }

    fun logEvent(eventName: String, params: AnalyticsBundle.AnalyticsBuilder.() -> Unit) {
        logEvent(eventName, AnalyticsBundle.AnalyticsBuilder().apply(params))
    }

    fun logEvent(event: AnalyticsEvent) {
        logEvent(event.name, event.params)
    }

    fun logScreenView(activity: Activity?, screenName: String) {
        trackers.forEach { it.logScreenView(activity, screenName) }
    }

    /** Sets the event's user on every tracker, with its parameters as user properties. */
    fun identifyUser(event: AnalyticsEvent) {
        val properties = event.params.toBundle()
        trackers.forEach { tracker ->
            tracker.setUserId(event.userId)
            properties.keySet().forEach { tracker.setUserProperty(it, properties.getString(it)) }
        }
    }

    /** Forgets the user, as on logout. */
    fun reset() {
        trackers.forEach { it.reset() }
    }
}
