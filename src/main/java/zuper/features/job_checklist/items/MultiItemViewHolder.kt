/*
 * A multiple-choice row that binds through the library's multi-choice holder and then replaces the
 * title with the numbered question.
 */
package zuper.features.job_checklist.items

import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.item.FormItem
import zuper.features.job_checklist.binding.ChecklistTextBinding

class MultiItemViewHolder(
    binding: ChecklistTextBinding,
    adapterB: FormAdapter
) : com.miririo.util.multipageformadapter.viewholder.MultiChoiceHolder(binding.root, adapterB) {
    override fun bind(formItem: FormItem<*>) {
        super.bind(formItem)
        // This runs last, so a required question ends with its highlighted asterisk whatever title
        // the base bind left behind.
        setQuestionWithIndex()

    }
}
