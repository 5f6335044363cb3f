package tracing.log

import timber.log.Timber

/**
 * The upload queue's debug log, written through Timber.
 */
object Logger {

    @JvmStatic
    fun log(message: String) {
        Timber.d(message)
    }

    @JvmStatic
    fun error(error: Throwable) {
        Timber.e(error)
    }
}
