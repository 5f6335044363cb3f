/*
 * Shows an invoice's status history as a paged list, one row per EstimateInvoiceStatusHistory
 * entry. createItemViewHolder inflates the detail row layout and wraps it in a DetailViewHolder.
 * bindItem fills that holder's binding with the entry, the name of who acted and their avatar.
 */
package zuper.features.invoice.invoicedetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.loadmore.ItemViewHolder
import app.loadmore.LoadMoreAdapter
import zuper.features.invoice.InvoiceLayouts
import zuper.features.invoice.binding.InvoiceHeaderBindingBase
import zuper.features.invoice.invoicedetail.items.DetailViewHolder
import zuper.libraries.data.estimate.EstimateInvoiceStatusHistory

class InvoiceDetailAdapter : LoadMoreAdapter<EstimateInvoiceStatusHistory>() {

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val detailViewHolder = holder as DetailViewHolder
        detailViewHolder.binding.label = getItem(position)
        // When doneBy is null, or its fullName is null, the subtitle falls back to the literal
        // "Customer".
        detailViewHolder.binding.setSubtitle(getItem(position).doneBy?.fullName ?: "Customer")
        // Glide loads the actor's profile picture into the row's avatar view; when doneBy is null
        // the load gets a null model.
        com.bumptech.glide.Glide.with(detailViewHolder.binding.avatar).load(getItem(position).doneBy?.profilePicture).into(detailViewHolder.binding.avatar)
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The inflated binding is cast to InvoiceHeaderBindingBase, so the layout's generated
        // binding must be that type or the cast throws.
        return DetailViewHolder(DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, InvoiceLayouts.invoiceDetailItem, parent, false) as InvoiceHeaderBindingBase)
    }

}
