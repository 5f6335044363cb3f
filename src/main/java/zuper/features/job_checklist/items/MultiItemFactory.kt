/*
 * Builds the multiple-choice row by inflating the checklist text layout and wrapping its root,
 * together with the adapter, in MultiItemViewHolder.
 */
package zuper.features.job_checklist.items

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.factory.ViewHolderFactory
import com.miririo.util.multipageformadapter.viewholder.FormViewHolder
import zuper.features.job_checklist.binding.ChecklistTextBinding

class MultiItemFactory : ViewHolderFactory {
    /**
     * The false flag keeps the inflated view detached, while the parent still supplies its layout
     * params.
     */
    override fun create(context: Context, parent: ViewGroup, adapter: FormAdapter): FormViewHolder =
        MultiItemViewHolder(
            ChecklistTextBinding.inflate(LayoutInflater.from(context), parent, false),
            adapter
        )
}
