/*
 * A date row that reuses the library's date binding and then puts a numbered title over it.
 */
package zuper.features.job_checklist.items

import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.item.FormItem
import zuper.features.job_checklist.binding.CheckListDatePickerBinding

class DatePickerViewHolder(
    binding: CheckListDatePickerBinding,
    adapterB: FormAdapter
) : com.miririo.util.multipageformadapter.viewholder.DateViewHolder(binding.root, adapterB) {
    override fun bind(formItem: FormItem<*>) {
        super.bind(formItem)
        // This is called after super.bind so its text wins; when titleView is null, nothing is
        // changed.
        setQuestionWithIndex()
    }
}
