package com.selronia.android.employee.util

import android.util.Log
import timber.log.Timber

/**
 * The app's log tree: every Timber call goes to the platform log under its tag (the calling
 * class's name when none is given), with the throwable's stack trace already in the message.
 * Long messages are cut into pieces the platform log accepts.
 */
class AppLogTree : Timber.DebugTree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        val logTag = tag ?: DEFAULT_TAG
        var start = 0
        while (start < message.length) {
            val end = minOf(start + MAX_LOG_LENGTH, message.length)
            Log.println(priority, logTag, message.substring(start, end))
            start = end
        }
    }

    private companion object {
        const val DEFAULT_TAG = "SelroNia"
        const val MAX_LOG_LENGTH = 4000
    }
}
