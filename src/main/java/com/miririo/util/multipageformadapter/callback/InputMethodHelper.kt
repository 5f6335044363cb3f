package com.miririo.util.multipageformadapter.callback

import android.content.Context
import android.os.IBinder
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Keyboard show/hide for the form pages, and the EMAIl / URL answer checks of
 * [com.miririo.util.multipageformadapter.item.FieldValidationType].
 */
object InputMethodHelper {

    fun hideKeyboard(context: Context, windowToken: IBinder?) {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.hideSoftInputFromWindow(windowToken, 0)
    }

    fun showKeyboard(view: View) {
        view.requestFocus()
        val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        manager?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    /** A null or blank answer is not a valid e-mail address. */
    fun isValidEmail(answer: String?): Boolean =
        !answer.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(answer.trim()).matches()

    /** A null or blank answer is not a valid web address. */
    fun isValidUrl(answer: String?): Boolean =
        !answer.isNullOrBlank() && Patterns.WEB_URL.matcher(answer.trim()).matches()
}
