/*
 * Callback the date-answer holder invokes with its adapter position and item when the label is
 * tapped.
 */
package zuper.features.shared.formitem.dateanswer

import com.miririo.util.multipageformadapter.item.FormItem

interface AnswerListener {
    fun onInvoiceLookupClick(index: Int, item: FormItem<*>)
}
