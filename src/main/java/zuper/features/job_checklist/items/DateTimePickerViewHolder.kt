/*
 * A date and time row that binds through the library's date-time holder and then numbers the
 * question title.
 */
package zuper.features.job_checklist.items

import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.item.FormItem
import zuper.features.job_checklist.binding.CheckListDateRangeBinding

class DateTimePickerViewHolder(
    binding: CheckListDateRangeBinding,
    adapterB: FormAdapter
) : com.miririo.util.multipageformadapter.viewholder.DateTimePickerHolder(binding.root, adapterB) {
    override fun bind(formItem: FormItem<*>) {
        super.bind(formItem)
        // This must follow super.bind; the label comes from adapter.visibleItems at this row's
        // position, so formItem itself is not read.
        setQuestionWithIndex()
    }
}
