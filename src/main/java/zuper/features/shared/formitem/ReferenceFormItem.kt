/*
 * Base form item that carries an optional reference string, with view type -1 by default.
 */
package zuper.features.shared.formitem

import com.miririo.util.multipageformadapter.item.FormItem

open class ReferenceFormItem<T> : FormItem<T>() {
    var reference: String? = null

    override val viewType: Int
        get() = -1
}
