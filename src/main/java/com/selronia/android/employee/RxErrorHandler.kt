package com.selronia.android.employee

import io.reactivex.exceptions.UndeliverableException
import io.reactivex.functions.Consumer
import zuper.libraries.data.util.ExceptionLogger

/**
 * Installed as the global RxJava error handler. Undeliverable errors and all others are logged by
 * their cause under separate tags; others without a cause are logged as themselves.
 */
object RxErrorHandler : Consumer<Throwable> {
    @Throws(Exception::class)
    override fun accept(throwable: Throwable) {
        if (throwable is UndeliverableException) {
            ExceptionLogger.logOtherException(throwable.cause, "RX_UNDELIVERABLE_EXCEPTION")
        } else {
            ExceptionLogger.logOtherException(throwable.cause ?: throwable, "RX_UNKNOWN_EXCEPTION", throwable.message)
        }
    }
}
