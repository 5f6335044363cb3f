/*
 * Passes events, the user id, user properties and resets straight to the shared FirebaseAnalytics
 * instance for the given context.
 */
package zuper.libraries.core.analytics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The Firebase Analytics tracker: screen views go as "screen_view" events with the screen's name
 * and class.
 */
class EstimateLineItem(context: Context) : AnalyticsTracker {

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun logEvent(eventName: String, params: Bundle) {
        firebaseAnalytics.logEvent(eventName, params)
    }

    override fun logScreenView(activity: Activity?, screenName: String) {
        val params = Bundle()
        params.putString("screen_name", screenName)
        // screen_class is the activity's simple class name and is left out when no activity is
        // given; screen_name is always set.
        activity?.let { params.putString("screen_class", it.javaClass.simpleName) }
        firebaseAnalytics.logEvent("screen_view", params)
    }

    override fun setUserId(userId: String?) {
        firebaseAnalytics.setUserId(userId)
    }

    override fun setUserProperty(name: String, value: String?) {
        firebaseAnalytics.setUserProperty(name, value)
    }

    override fun reset() {
        // Clears the analytics data Firebase has stored on the device for this app.
        firebaseAnalytics.resetAnalyticsData()
    }
}
