/*
 * Builds error-styled Material snackbars and attaches optionally colored actions to them. Each
 * error builder makes the snackbar, sets the error background and action colors and lets the
 * message wrap to five lines. It then runs the caller's block before show(), so anything set in
 * that block overrides those defaults. The string-resource action overload resolves its text and
 * delegates to the String one.
 */
package zuper.libraries.core.ui.common

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import zuper.libraries.core.ColorRes

fun Snackbar.action(
    @StringRes actionRes: Int,
    @androidx.annotation.ColorRes color: Int? = null,
    listener: (View) -> Unit
) = action(
    view.resources.getString(actionRes), color, listener
)

fun Snackbar.action(
    action: String,
    @androidx.annotation.ColorRes color: Int?,
    listener: (View) -> Unit
) {
    setAction(action, listener)
    if (color != null) {
        @Suppress("CheckResult")
        setActionTextColor(ContextCompat.getColor(context, color))
    }
}

inline fun View.errorSnack(message: String, duration: Int, f: Snackbar.() -> Unit) {
    val snackbar = Snackbar.make(
        /* view = */ this,
        /* text = */ message,
        /* duration = */ duration
    )
    snackbar.setBackgroundTint(resources.getColor(ColorRes.errorBackground))
    snackbar.setActionTextColor(resources.getColor(ColorRes.errorAction))
    // The safe cast leaves the line limit alone if the view found is missing or is not a TextView.
    snackbar.view.findViewById<View?>(
        com.google.android.material.R.id.snackbar_text
    ).let { it as? TextView? }?.maxLines = 5
    f(snackbar)
    snackbar.show()
}

/**
 * Same as errorSnack, but the message comes from a resource and the indefinite duration keeps the
 * snackbar up until it is dismissed.
 */
inline fun View.errorSnackForever(@StringRes messageRes: Int, f: Snackbar.() -> Unit) {
    val snackbar = Snackbar.make(
        /* view = */ this,
        /* text = */ resources.getString(messageRes),
        /* duration = */ Snackbar.LENGTH_INDEFINITE
    )
    snackbar.setBackgroundTint(resources.getColor(ColorRes.errorBackground))
    snackbar.setActionTextColor(resources.getColor(ColorRes.errorAction))
    snackbar.view.findViewById<View?>(
        com.google.android.material.R.id.snackbar_text
    ).let { it as? TextView? }?.maxLines = 5
    f(snackbar)
    snackbar.show()
}
