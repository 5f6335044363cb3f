/*
 * Passes each toast request to MessageDisplayer unchanged; the first two functions take the
 * Context as an argument, while the extensions use their receiver as the Context.
 */
package zuper.libraries.utils

import android.content.Context

// MessageDisplayer's toasts under the names the Kotlin screens call them by.

fun showInfoMessage(context: Context, message: String, length: Int) =
    MessageDisplayer.showInfoMessage(context, message, length)

fun showWarningMessage(context: Context, message: String, length: Int) =
    MessageDisplayer.showWarningMessage(context, message, length)

fun Context.successMessage(message: String, length: Int) =
    MessageDisplayer.showSuccessMessage(this, message, length)

/**
 * This and showWarningMessage reach the same MessageDisplayer call, so both always show the same
 * style.
 */
fun Context.warningMessage(message: String, length: Int) =
    MessageDisplayer.showWarningMessage(this, message, length)
