/*
 * Logger object whose log call discards every message and has no effect.
 */
package com.miririo.util.multipageformadapter.callback

object NoOpLogger {
    fun log(message: String) {
        // No-op.
    }
}
