/*
 * A single-choice row that binds through the library's choice holder and then replaces the title
 * with a numbered question.
 */
package zuper.features.job_checklist.items

import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.item.FormItem
import zuper.features.job_checklist.binding.ChecklistTextAltBinding

class SingleItemViewHolder(
    binding: ChecklistTextAltBinding,
    adapterB: FormAdapter
) : com.miririo.util.multipageformadapter.viewholder.ChoiceViewHolder(binding.root, adapterB) {
    override fun bind(formItem: FormItem<*>) {
        super.bind(formItem)
        // This runs after super.bind so the numbered label is the final title text.
        setQuestionWithIndex()
    }
}
