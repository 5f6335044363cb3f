/*
 * Shows a paged list of estimate status history entries, each as a header row built from its
 * data-bound layout. The load-more base class calls createItemViewHolder to inflate rows and
 * bindItem to fill them, and bindItem expects every holder to be the EstimateDetailHolder made
 * here.
 */
package zuper.features.estimate.estimatedetail.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.loadmore.ItemViewHolder
import app.loadmore.LoadMoreAdapter
import zuper.features.estimate.EstimateLayouts
import zuper.features.estimate.binding.EstimateHeaderBinding
import zuper.features.estimate.estimatedetail.holder.EstimateDetailHolder
import zuper.libraries.data.estimate.EstimateInvoiceStatusHistory

class EstimateDetailAdapter :
    LoadMoreAdapter<EstimateInvoiceStatusHistory>() {

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val viewDataBinding: ViewDataBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            EstimateLayouts.estimateHeader,
            parent,
            false
        )

        // The cast only holds while the estimateHeader layout generates EstimateHeaderBinding; any
        // other layout throws here.
        val binding = viewDataBinding as EstimateHeaderBinding

        return EstimateDetailHolder(
            binding
        )
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val estimateDetailHolder = holder as EstimateDetailHolder
        val binding = estimateDetailHolder.binding
        binding.owner = getItem(position)
        // A missing doneBy or a null fullName falls back to the literal "Customer".
        binding.subtitle = getItem(position).doneBy?.fullName ?: "Customer"
        binding.title = getItem(position).doneBy?.profilePicture
    }

}
