/*
 * Groupie row showing a title in the title layout. isSameAs counts every pair of TitleItems as one
 * row, and hasSameContentAs compares their titles. A list diff therefore rebinds a changed title
 * in place, for example "Jobs" to "Tasks", while any other item type falls back to the base rules.
 */
package zuper.libraries.core.ui.common

import com.xwray.groupie.Item
import com.xwray.groupie.databinding.BindableItem
import zuper.libraries.core.CoreLayoutIds
import zuper.libraries.core.bindings.TextItemBinding

class TitleItem(private val title: String) : BindableItem<TextItemBinding>() {

    override fun bind(viewHolder: TextItemBinding, position: Int) {
        viewHolder.textView.text = title
    }

    override fun getLayout(): Int {
        return CoreLayoutIds.titleItem
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        return if (other is TitleItem) {
            title == other.title
        } else super.hasSameContentAs(other)
    }

    override fun isSameAs(other: Item<*>): Boolean {
        return if (other is TitleItem) {
            true
        } else super.isSameAs(other)
    }

}
