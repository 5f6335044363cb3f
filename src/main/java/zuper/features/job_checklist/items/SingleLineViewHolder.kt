/*
 * A single-line text row that keeps the library's single-line binding and then sets a numbered
 * question title.
 */
package zuper.features.job_checklist.items

import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.item.FormItem
import zuper.features.job_checklist.binding.ChecklistInputLastBinding

class SingleLineViewHolder(
    binding: ChecklistInputLastBinding,
    adapterB: FormAdapter
) : com.miririo.util.multipageformadapter.viewholder.SingleLineViewHolder(binding.root, adapterB) {
    override fun bind(formItem: FormItem<*>) {
        super.bind(formItem)
        // This must come after super.bind; the text is read from adapter.visibleItems at this
        // position, not from formItem.
        setQuestionWithIndex()

    }
}
