/*
 * A time row that binds through the library's time holder and then overwrites the title with the
 * numbered question.
 */
package zuper.features.job_checklist.items

import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.item.FormItem
import zuper.features.job_checklist.binding.ChecklistDateBinding

class TimePickerViewHolder(
    binding: ChecklistDateBinding,
    adapterB: FormAdapter
) : com.miririo.util.multipageformadapter.viewholder.TimeViewHolder(binding.root, adapterB) {
    override fun bind(formItem: FormItem<*>) {
        super.bind(formItem)
        // This is called last so the numbered title stays; when titleView is null, the row keeps
        // its title unchanged.
        setQuestionWithIndex()
    }
}
