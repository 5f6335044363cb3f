/*
 * Builds the single-choice row by inflating the alternate checklist text layout and passing its
 * root, together with the adapter, to SingleItemViewHolder.
 */
package zuper.features.job_checklist.items

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.factory.ViewHolderFactory
import com.miririo.util.multipageformadapter.viewholder.FormViewHolder
import zuper.features.job_checklist.binding.ChecklistTextAltBinding

class SingleItemFactory : ViewHolderFactory {
    /**
     * The parent supplies layout params only, and the false flag leaves attaching the view to the
     * list.
     */
    override fun create(
        context: Context,
        parent: ViewGroup,
        adapter: FormAdapter
    ): FormViewHolder = SingleItemViewHolder(
        ChecklistTextAltBinding.inflate(LayoutInflater.from(context), parent, false),
        adapter
    )
}
