/*
 * Extension helpers for the soft keyboard, input errors, menu item visibility and theme colors.
 * The keyboard-hiding helpers share one sequence: take the activity's focused view, ask the input
 * method manager to hide the keyboard for its window, then clear focus. They do nothing when no
 * view has focus. The error helpers turn a TextInputLayout's error off, either at once or as soon
 * as its text becomes non-blank.
 */
@file:JvmName("ViewUtilsKt")

package zuper.libraries.core.ui.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import zuper.libraries.core.ColorRes
import zuper.libraries.core.util.AppUtils

fun EditText.showIme() {
    // Posting defers the work until the view is attached, so the keyboard and focus act on a ready
    // view; the cursor then moves to the end of the text.
    this.post {
        AppUtils.showKeyboard(this.context, this)
        this.requestFocus()
        this.setSelection(this.text.toString().length)
    }
}

fun TextInputLayout.disableErrorIfEnabled() {
    if (this.isErrorEnabled) {
        this.error = null
        this.isErrorEnabled = false
    }
}

fun TextInputLayout.resetErrorIfNotEmpty() {
    editText?.addTextChangedListener(object : TextWatcher {
        override
        fun afterTextChanged(editable: Editable?) {
            // The error stays while the field is blank; the first non-whitespace text clears it.
            // Each call adds another watcher.
            if (!editable.toString().isNullOrBlank()) {
                this@resetErrorIfNotEmpty.error = null
                this@resetErrorIfNotEmpty.isErrorEnabled = false
            }
        }

        override
        fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override
        fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {

        }
    })
}

fun Menu.showAllItems() {
    for (i in 0 until size()) {
        val item = getItem(i)
        item.isVisible = true
    }
}

/**
 * This only hides items, so the item with the given id keeps whatever visibility it already had.
 */
fun Menu.hideAllExceptId(id: Int) {
    for (i in 0 until size()) {
        val item = getItem(i)
        if (item.itemId != id) {
            item.isVisible = false
        }
    }
}

fun Activity.hideIme() {
    val view = currentFocus
    if (view != null) {
        val inputMethodManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
        view.clearFocus()
    }
}

fun Fragment.hideIme() {
    activity?.let {
        val view = it.currentFocus
        if (view != null) {
            val inputMethodManager =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
            view.clearFocus()
        }
    }
}

fun RecyclerView.hideImeOnScroll() {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            (context as? Activity?)?.apply {
                val view = this.currentFocus
                if (view != null) {
                    val inputMethodManager =
                        this@hideImeOnScroll.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
                    view.clearFocus()
                }
            }
        }
    })
}

@SuppressLint("Recycle")
@ColorInt
fun Context.themeColor(@AttrRes themeAttrId: Int): Int {
    return obtainStyledAttributes(
        intArrayOf(themeAttrId)
    ).run {
        // Falls back to the default theme color when the theme leaves the attribute unset; the
        // typed array is recycled after the read.
        getColor(0, resources.getColor(ColorRes.themeColorDefault)).also {
            recycle()
        }
    }
}
