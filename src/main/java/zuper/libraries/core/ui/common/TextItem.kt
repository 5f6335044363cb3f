/*
 * Groupie row showing one string, with diff rules that treat any two TextItems as the same row and
 * compare only their text. Changing a row from "A" to "B" therefore rebinds it in place instead of
 * removing and inserting it.
 */
package zuper.libraries.core.ui.common

import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import zuper.libraries.core.CoreLayoutIds
import zuper.libraries.core.bindings.SingleTextBinding

class TextItem(private val content: String) : BindableItem<SingleTextBinding>() {

    override fun bind(viewHolder: SingleTextBinding, position: Int) {
        viewHolder.textView.text = content
    }

    override fun getLayout(): Int {
        return CoreLayoutIds.textItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return if (other is TextItem) {
            content == other.content
        } else super.hasSameContentAs(other)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return if (other is TextItem) {
            true
        } else super.isSameAs(other)
    }

}
