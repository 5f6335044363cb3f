package zuper.libraries.core.ui.common

import h.k.a.h_2
import h.k.a.m.a
import zuper.libraries.core.CoreLayoutIds
import zuper.libraries.core.bindings.TextItemBinding

class TitleItem(private val title: String) : a<TextItemBinding>() {

    override fun v(viewHolder: TextItemBinding, position: Int) {
        viewHolder.textTitle.text = title
    }

    override fun j(): Int {
        return CoreLayoutIds.titleItem
    }

    /**
     * Another TitleItem matches only when the titles are equal; other item types fall back to the
     * base rule.
     */
    override fun m(other: h_2<*>): Boolean {
        return if (other is TitleItem) {
            title == other.title
        } else super.m(other)
    }

    /**
     * Any TitleItem qualifies here, whatever its title.
     */
    override fun q(other: h_2<*>): Boolean {
        return if (other is TitleItem) {
            true
        } else super.q(other)
    }

}
