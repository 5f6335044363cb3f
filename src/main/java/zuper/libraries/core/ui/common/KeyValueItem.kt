package zuper.libraries.core.ui.common

import h.k.a.m.a
import zuper.libraries.core.CoreLayoutIds
import zuper.libraries.core.bindings.TwoTextBinding

/**
 * Either field may be null; TextView shows a null as empty text.
 */
class KeyValueItem(private val label: String?, private val value: String?) : a<TwoTextBinding>() {

    override fun v(viewBinding: TwoTextBinding, position: Int) {
        viewBinding.textLabel.text = label
        viewBinding.textValue.text = value
    }

    override fun j(): Int {
        return CoreLayoutIds.keyValueItem
    }
}
