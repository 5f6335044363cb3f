/*
 * Load-more adapter over EstimateInvoiceNote items. It inflates one data-bound row per note and
 * sets both the note and its createdBy user on the row binding.
 */
package zuper.features.estimate_invoice_common.notes

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.loadmore.ItemViewHolder as BaseItemViewHolder
import app.loadmore.LoadMoreAdapter
import zuper.features.estimate_invoice_common.LayoutIds
import zuper.features.estimate_invoice_common.binding.EstimateItemRowBinding
import zuper.libraries.data.estimate.EstimateInvoiceNote

class LineItemAdapter : LoadMoreAdapter<EstimateInvoiceNote>() {

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds only for holders built by createItemViewHolder; any other holder type
        // reaching here throws ClassCastException.
        val viewHolder = holder as ItemViewHolder
        viewHolder.binding.note = getItem(position)
        viewHolder.binding.user = getItem(position).createdBy
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder {
        val binding = DataBindingUtil.inflate<EstimateItemRowBinding>(LayoutInflater.from(parent.context), LayoutIds.estimateItemRow,parent, false)
        return ItemViewHolder(binding)
    }

}
