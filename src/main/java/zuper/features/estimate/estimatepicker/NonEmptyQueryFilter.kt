/*
 * Lets only non-empty query strings pass the search stream's filter step.
 */
package zuper.features.estimate.estimatepicker

import android.text.TextUtils
import io.reactivex.functions.Predicate

internal object NonEmptyQueryFilter : Predicate<String> {
    override fun test(query: String): Boolean {
        return !TextUtils.isEmpty(query)
    }
}
