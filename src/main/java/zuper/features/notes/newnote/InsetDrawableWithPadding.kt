/*
 * An InsetDrawable that takes its reported width from its own height, not from the width of the
 * wrapped drawable.
 */
package zuper.features.notes.newnote

import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import androidx.appcompat.view.menu.MenuItemImpl

class InsetDrawableWithPadding internal constructor(
    private val padding: Int,
    menu: MenuItemImpl,
    drawable: Drawable,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int,
) : InsetDrawable(drawable, left, top, right, bottom) {

    // Width is the height plus the padding on both sides
    override fun getIntrinsicWidth(): Int {
        // For example, an intrinsicHeight of 24 with padding 8 gives a width of 40.
        return intrinsicHeight + padding + padding
    }
}
