package zuper.features.shared.common

import zuper.features.shared.LayoutIds
import zuper.features.shared.databinding.ButtonBaseBinding

/**
 * Single button row whose text comes from the caller; taps call onViewMore on the listener.
 */
class ViewMoreItem(
    private var text: String,
    val listener: ViewMoreListener,
) : h.k.a.m.a<ButtonBaseBinding>() {

    override fun v(viewBinding: ButtonBaseBinding, position: Int) {
        viewBinding.textViewMore.text = text

        // The click is taken on the text view itself, not on the row root.
        viewBinding.textViewMore.setOnClickListener {
            listener.onViewMore()
        }
    }

    // Layout resource of this item
    override fun j(): Int {
        return LayoutIds.item_view_more
    }

    // Equal when both items show the same text
    override fun m(other: h.k.a.h_2<*>): Boolean {
        return if (other is ViewMoreItem) {
            other.text == text
        } else {
            super.m(other)
        }
    }

    // Any two view-more items count as the same item
    override fun q(other: h.k.a.h_2<*>): Boolean {
        return if (other is ViewMoreItem) {
            true
        } else {
            super.q(other)
        }
    }
}
