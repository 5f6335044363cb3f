package zuper.libraries.core.ui.common

import h.k.a.m.a
import zuper.libraries.core.CoreLayoutIds
import zuper.libraries.core.bindings.TextViewBinding

/**
 * Shows one string. Unlike TextItem, it overrides neither m nor q, so the base rules apply.
 */
class PlainTextItem(private val content: String) : a<TextViewBinding>() {

    override fun v(viewHolder: TextViewBinding, position: Int) {
        viewHolder.textContent.text = content
    }

    override fun j(): Int {
        return CoreLayoutIds.plainTextItem
    }
}
