/*
 * A barcode row that keeps the library's barcode binding and then replaces the title with a
 * numbered question label.
 */
package zuper.features.job_checklist.items

import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.item.FormItem
import zuper.features.job_checklist.binding.CheckListItemBinding

class BarcodeViewHolder(
    binding: CheckListItemBinding,
    adapterB: FormAdapter
) : com.miririo.util.multipageformadapter.viewholder.BarcodeViewHolder(binding.root, adapterB) {
    override fun bind(formItem: FormItem<*>) {
        super.bind(formItem)
        // This runs after super.bind, so the numbered title is written last; the number comes from
        // the row's position rather than from formItem.
        setQuestionWithIndex()
    }
}
