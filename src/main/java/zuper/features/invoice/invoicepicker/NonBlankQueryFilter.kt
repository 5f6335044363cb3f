/*
 * Passes a query only when it is non-empty, so a string of spaces still passes.
 */
package zuper.features.invoice.invoicepicker

import android.text.TextUtils
import io.reactivex.functions.Predicate

object NonBlankQueryFilter : Predicate<String> {
    override fun test(query: String): Boolean {
        return !TextUtils.isEmpty(query)
    }
}
