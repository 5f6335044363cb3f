/*
 * Decides whether a possibly null answer string counts as valid.
 */
package com.miririo.util.multipageformadapter.callback

interface Validator {
    fun validate(value: String?): Boolean
}
