package zuper.libraries.core.analytics

import android.app.Activity
import android.os.Bundle

/**
 * One analytics back end. AnalyticsService hands every event, screen view and user change to each
 * tracker in its set.
 */
interface AnalyticsTracker {

    fun logEvent(eventName: String, params: Bundle)

    fun logScreenView(activity: Activity?, screenName: String)

    /** A null id clears the user. */
    fun setUserId(userId: String?)

    fun setUserProperty(name: String, value: String?)

    fun reset()
}
