package zuper.features.shared.common

import zuper.features.shared.LayoutIds
import zuper.features.shared.databinding.ButtonBaseBinding

/**
 * Single button row whose text comes from the caller; taps call onViewMore on the listener.
 */
class ViewMoreItem(
    private var text: String,
    val listener: ViewMoreListener,
) : com.xwray.groupie.databinding.BindableItem<ButtonBaseBinding>() {

    override fun bind(viewBinding: ButtonBaseBinding, position: Int) {
        viewBinding.textViewMore.text = text

        // The click is taken on the text view itself, not on the row root.
        viewBinding.textViewMore.setOnClickListener {
            listener.onViewMore()
        }
    }

    // Layout resource of this item
    override fun getLayout(): Int {
        return LayoutIds.item_view_more
    }

    // Equal when both items show the same text
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        return if (other is ViewMoreItem) {
            other.text == text
        } else {
            super.hasSameContentAs(other)
        }
    }

    // Any two view-more items count as the same item
    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        return if (other is ViewMoreItem) {
            true
        } else {
            super.isSameAs(other)
        }
    }
}
