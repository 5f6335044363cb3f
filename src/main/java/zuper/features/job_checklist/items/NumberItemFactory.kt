/*
 * Builds the number answer row by inflating the option input layout and wrapping its root,
 * together with the adapter, in NumberViewHolder.
 */
package zuper.features.job_checklist.items

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.factory.ViewHolderFactory
import com.miririo.util.multipageformadapter.viewholder.FormViewHolder
import zuper.features.job_checklist.binding.ChecklistOptionInputBinding

class NumberItemFactory : ViewHolderFactory {
    /**
     * Inflating with the parent and false yields correct layout params without adding the view to
     * the parent.
     */
    override fun create(
        context: Context,
        parent: ViewGroup,
        adapter: FormAdapter
    ): FormViewHolder = NumberViewHolder(
        ChecklistOptionInputBinding.inflate(LayoutInflater.from(context), parent, false),
        adapter
    )
}
