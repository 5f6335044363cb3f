/*
 * A number input row that binds through the library's number input holder and then numbers its
 * question title.
 */
package zuper.features.job_checklist.items

import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.item.FormItem
import zuper.features.job_checklist.binding.ChecklistOptionInputBinding

class NumberViewHolder(
    binding: ChecklistOptionInputBinding,
    adapterB: FormAdapter
) : com.miririo.util.multipageformadapter.viewholder.NumberInputViewHolder(binding.root, adapterB) {
    override fun bind(formItem: FormItem<*>) {
        super.bind(formItem)
        // The label number is the row position plus one, so the first visible item reads "1.".
        setQuestionWithIndex()
    }
}
