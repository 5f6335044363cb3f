package co.miririo.view.chatview

import android.view.View

/**
 * A [Runnable] that requests focus on the given [view] when the component
 * is not in focus.
 *
 * @param hasFocus Whether the associated view was in focus when posted.
 * @param view The [View] on which focus should be requested if it's not in focus.
 */
internal class FocusRequestRunnable(
    private val hasFocus: Boolean,
    private val view: View,
) : Runnable {
    /**
     * Executes the focus request if [hasFocus] is false when run.
     */
    override fun run() {
        // Uses the focus state captured when posted, not the state at run time.
        if (hasFocus.not()) {
            view.requestFocus()
        }
    }
}
