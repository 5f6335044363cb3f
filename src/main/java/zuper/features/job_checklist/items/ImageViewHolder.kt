/*
 * An image answer row that binds through the library's image holder and then overwrites the title
 * with a numbered question.
 */
package zuper.features.job_checklist.items

import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.item.FormItem
import zuper.features.job_checklist.binding.CheckListHeaderBinding

class ImageViewHolder(
    binding: CheckListHeaderBinding,
    adapterB: FormAdapter
) : com.miririo.util.multipageformadapter.viewholder.ImageAnswerHolder(binding.root, adapterB) {
    override fun bind(formItem: FormItem<*>) {
        super.bind(formItem)
        // The order matters because the numbered label set here is the one left on screen.
        setQuestionWithIndex()
    }
}
