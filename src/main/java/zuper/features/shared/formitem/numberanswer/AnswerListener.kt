/*
 * Callback the number-answer holder invokes with its adapter position and item when the label is
 * tapped.
 */
package zuper.features.shared.formitem.numberanswer

import com.miririo.util.multipageformadapter.item.FormItem

interface AnswerListener {
    fun onEstimateLookupClick(index: Int, item: FormItem<*>)
}
