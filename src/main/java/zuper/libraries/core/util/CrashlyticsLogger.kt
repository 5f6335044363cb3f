/*
 * Forwards error messages, exceptions, custom keys and the user id to the shared
 * FirebaseCrashlytics instance. Key and user id writes pass through isCrashlyticsEnabled, which
 * returns true as written. Log and exception calls go straight through without that check.
 */
package zuper.libraries.core.util

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Utility class for crashlytics related functionality such as logging
 */
object CrashlyticsLogger {
    @JvmStatic
    fun logError(tag: String?, message: String) {
        // A null tag still keeps the "E/" prefix, so message "x" logs "E/: x". Tag "net" would
        // give "E/net: x".
        if (tag == null) {
            FirebaseCrashlytics.getInstance().log(String.format("E/: %s", message))
        } else {
            FirebaseCrashlytics.getInstance().log(String.format("E/%s: %s", tag, message))
        }
    }

    @JvmStatic
    fun recordException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    @JvmStatic
    fun setCustomKey(key: String, value: String) {
        if (isCrashlyticsEnabled()) {
            FirebaseCrashlytics.getInstance().setCustomKey(key, value)
        }
    }

    @JvmStatic
    fun setUserId(userId: String) {
        if (isCrashlyticsEnabled()) {
            FirebaseCrashlytics.getInstance().setUserId(userId)
        }
    }

    private fun isCrashlyticsEnabled() = true
}
