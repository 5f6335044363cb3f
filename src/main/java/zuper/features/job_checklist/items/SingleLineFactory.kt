/*
 * Builds the single-line answer row by inflating the last-input layout and wrapping its root,
 * together with the adapter, in SingleLineViewHolder.
 */
package zuper.features.job_checklist.items

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.factory.ViewHolderFactory
import com.miririo.util.multipageformadapter.viewholder.FormViewHolder
import zuper.features.job_checklist.binding.ChecklistInputLastBinding

class SingleLineFactory : ViewHolderFactory {
    /**
     * The view takes the parent's layout params but stays detached until the list adds it.
     */
    override fun create(context: Context, parent: ViewGroup, adapter: FormAdapter): FormViewHolder =
        SingleLineViewHolder(
            ChecklistInputLastBinding.inflate(LayoutInflater.from(context), parent, false),
            adapter
        )
}
