package zuper.libraries.core.analytics

import android.os.Bundle

/**
 * The parameters of one analytics event, filled in by key before the event is logged.
 */
open class AnalyticsBundle {

    private val params = Bundle()

    fun putString(key: String, value: String?) {
        params.putString(key, value)
    }

    fun putLong(key: String, value: Long) {
        params.putLong(key, value)
    }

    fun putBoolean(key: String, value: Boolean) {
        params.putBoolean(key, value)
    }

    /** A copy, so later puts don't change an event already handed on. */
    fun toBundle(): Bundle = Bundle(params)

    /** The receiver of the parameter block that AnalyticsService.logEvent takes. */
    class AnalyticsBuilder : AnalyticsBundle()
}
