/*
 * Records the latest vertical scroll offset of a NestedScrollView into a shared IntRef, so whoever
 * holds that ref reads the last position.
 */
package zuper.features.jobs.newjob.adapter

import androidx.core.widget.NestedScrollView
import kotlin.jvm.internal.Ref

private class ScrollListener(
    private val position: Ref.IntRef
) : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(
        view: NestedScrollView,
        x: Int,
        y: Int,
        oldX: Int,
        oldY: Int
    ) {
        position.element = y
    }

}
