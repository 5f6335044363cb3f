/*
 * Lets only non-empty keywords pass the search pipeline's filter step, using TextUtils.isEmpty.
 */
package zuper.features.customers.customerpicker

import android.text.TextUtils

import io.reactivex.functions.Predicate

internal object NonEmptyQueryFilter : Predicate<String> {
    override fun test(query: String): Boolean {
        return !TextUtils.isEmpty(query)
    }

}
