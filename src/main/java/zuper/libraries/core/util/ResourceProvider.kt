/*
 * Wraps a Context so callers can fetch plain, plural and formatted strings without holding
 * Resources themselves.
 */
package zuper.libraries.core.util

import android.content.Context
import androidx.annotation.StringRes

/**
 * Convenience wrapper for accessing resources
 */
class ResourceProvider(private val context: Context) {

    fun getString2(@StringRes stringRes: Int): String = context.resources.getString(stringRes)
    fun getQuantityString2(
        @StringRes stringRes: Int,
        quantity: Int,
        vararg formatArgs: Any?
    ): String {
        // quantity only selects the plural form. A count that appears in the text must also be
        // passed in formatArgs.
        return context.resources.getQuantityString(stringRes, quantity, *formatArgs)
    }

    fun getFormattedString(@StringRes stringRes: Int, vararg formatArgs: Any?): String =
        context.resources.getString(stringRes, *formatArgs)
}
