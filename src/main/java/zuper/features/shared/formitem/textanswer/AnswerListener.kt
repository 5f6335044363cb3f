/*
 * Callback the text-answer holder invokes with its adapter position and item when the label is
 * tapped.
 */
package zuper.features.shared.formitem.textanswer

import com.miririo.util.multipageformadapter.item.FormItem

interface AnswerListener {
    fun onCustomerLookupClick(index: Int, item: FormItem<*>)
}
