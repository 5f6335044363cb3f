package zuper.libraries.data.util

/**
 * ExceptionLogger.logOtherException as the Kotlin screens call it.
 */
fun logOtherException(t: Throwable, vararg messages: String) = ExceptionLogger.logOtherException(t, *messages)
