/*
 * Builds the multi-line answer row by inflating the checklist input layout and handing its root,
 * together with the adapter, to MultiLineViewHolder.
 */
package zuper.features.job_checklist.items

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.factory.ViewHolderFactory
import com.miririo.util.multipageformadapter.viewholder.FormViewHolder
import zuper.features.job_checklist.binding.ChecklistInputBinding

class MultiLineFactory : ViewHolderFactory {
    /**
     * The parent is given for layout params only; the list is responsible for attaching the view.
     */
    override fun create(context: Context, parent: ViewGroup, adapter: FormAdapter): FormViewHolder =
        MultiLineViewHolder(
            ChecklistInputBinding.inflate(LayoutInflater.from(context), parent, false),
            adapter
        )
}
