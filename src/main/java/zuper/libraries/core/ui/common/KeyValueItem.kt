/*
 * Groupie list row that shows a label and its value in the two text views of the key-value layout;
 * either string may be null.
 */
package zuper.libraries.core.ui.common

import com.xwray.groupie.databinding.BindableItem
import zuper.libraries.core.CoreLayoutIds
import zuper.libraries.core.bindings.TwoTextBinding

class KeyValueItem(private val label: String?, private val value: String?) : BindableItem<TwoTextBinding>() {

    override fun bind(viewBinding: TwoTextBinding, position: Int) {
        viewBinding.firstText.text = label
        viewBinding.secondText.text = value
    }

    override fun getLayout(): Int {
        return CoreLayoutIds.keyValueItem
    }
}
