package zuper.libraries.core.ui.common

import com.xwray.groupie.databinding.BindableItem
import zuper.libraries.core.CoreLayoutIds
import zuper.libraries.core.bindings.TextViewBinding

/**
 * Shows one string. Unlike TextItem, it overrides neither hasSameContentAs nor isSameAs, so the base rules apply.
 */
class PlainTextItem(private val content: String) : BindableItem<TextViewBinding>() {

    override fun bind(viewHolder: TextViewBinding, position: Int) {
        viewHolder.textView.text = content
    }

    override fun getLayout(): Int {
        return CoreLayoutIds.plainTextItem
    }
}
