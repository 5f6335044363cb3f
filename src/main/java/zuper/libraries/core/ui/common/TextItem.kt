package zuper.libraries.core.ui.common

import h.k.a.h_2
import h.k.a.m.a
import zuper.libraries.core.CoreLayoutIds
import zuper.libraries.core.bindings.SingleTextBinding

class TextItem(private val content: String) : a<SingleTextBinding>() {

    override fun v(viewHolder: SingleTextBinding, position: Int) {
        viewHolder.textContent.text = content
    }

    override fun j(): Int {
        return CoreLayoutIds.textItem
    }

    /**
     * Another TextItem matches only when the content is equal; other item types fall back to the
     * base rule.
     */
    override fun m(other: h_2<*>): Boolean {
        return if (other is TextItem) {
            content == other.content
        } else super.m(other)
    }

    /**
     * Any TextItem qualifies here, whatever its content.
     */
    override fun q(other: h_2<*>): Boolean {
        return if (other is TextItem) {
            true
        } else super.q(other)
    }

}
