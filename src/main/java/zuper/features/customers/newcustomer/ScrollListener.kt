/*
 * Copies each new vertical scroll offset of a NestedScrollView into a shared IntRef, overwriting
 * the previous value and ignoring horizontal offsets.
 */
package zuper.features.customers.newcustomer

import androidx.core.widget.NestedScrollView
import kotlin.jvm.internal.Ref

private class ScrollListener(private val ref: Ref.IntRef) : NestedScrollView.OnScrollChangeListener {

    override fun onScrollChange(view: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        ref.element = scrollY
    }
}
