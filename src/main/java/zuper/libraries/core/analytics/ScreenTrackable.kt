package zuper.libraries.core.analytics

/**
 * A screen whose views are tracked under its name, and which may ask for a signed-in user.
 */
interface ScreenTrackable {

    fun getScreenName(): String

    fun isTrackingEnabled(): Boolean = true

    fun isAuthRequired(): Boolean = true
}
