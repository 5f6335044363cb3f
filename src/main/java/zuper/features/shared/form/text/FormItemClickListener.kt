/*
 * Callback a form view holder uses to report a tapped item.
 */
package zuper.features.shared.form.text

import com.miririo.util.multipageformadapter.item.FormItem

interface FormItemClickListener {
    fun onItemClick(position: Int, formItem: FormItem<*>)
}
