/*
 * Builds the barcode question row by inflating the checklist item layout and wrapping its root,
 * together with the adapter, in a BarcodeViewHolder.
 */
package zuper.features.job_checklist.items

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.factory.ViewHolderFactory
import com.miririo.util.multipageformadapter.viewholder.FormViewHolder
import zuper.features.job_checklist.binding.CheckListItemBinding

class BarcodeItemFactory : ViewHolderFactory {
    /**
     * The parent is passed only to supply layout params; the false flag leaves attaching the view
     * to the list.
     */
    override fun create(
        context: Context,
        parent: ViewGroup,
        adapter: FormAdapter
    ): FormViewHolder = BarcodeViewHolder(
        CheckListItemBinding.inflate(LayoutInflater.from(context), parent, false),
        adapter
    )
}
