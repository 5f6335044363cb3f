/*
 * A multi-line text row that keeps the library's multi-line binding and then sets a numbered
 * question title on top.
 */
package zuper.features.job_checklist.items

import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.item.FormItem
import zuper.features.job_checklist.binding.ChecklistInputBinding

class MultiLineViewHolder(
    binding: ChecklistInputBinding,
    adapterB: FormAdapter
) : com.miririo.util.multipageformadapter.viewholder.MultiLineViewHolder(binding.root, adapterB) {
    override fun bind(formItem: FormItem<*>) {
        super.bind(formItem)
        // Because this follows super.bind, the numbered text replaces whatever the base bind left
        // in titleView.
        setQuestionWithIndex()

    }
}
