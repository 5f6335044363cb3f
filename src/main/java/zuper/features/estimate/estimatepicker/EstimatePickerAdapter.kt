/*
 * Binds each Estimate in the load-more list to an inflated EstimateSummaryBinding row.
 * createItemViewHolder inflates the picker row layout into a BindingHolder, and bindItem sets the
 * row's summary and writes its total as text. The filter string given to the constructor decides
 * how the total is formatted on every row.
 */
package zuper.features.estimate.estimatepicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.loadmore.ItemViewHolder
import app.loadmore.LoadMoreAdapter
import zuper.features.estimate.EstimateLayouts
import zuper.features.estimate.EstimateStrings
import zuper.features.estimate.binding.EstimateSummaryBinding
import zuper.libraries.data.estimate.Estimate
import zuper.libraries.utils.NumberFormats

class EstimatePickerAdapter(private val filter: String?) :
    LoadMoreAdapter<Estimate>() {
    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        return BindingHolder(
            DataBindingUtil.inflate<EstimateSummaryBinding>(
                LayoutInflater.from(parent.context),
                EstimateLayouts.itemEstimatePicker,
                parent,
                false
            )
        )
    }

    override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        val bindingHolder = holder as BindingHolder
        bindingHolder.binding.summary = getItem(position)
        // With a null or empty filter the row shows only the two-decimal total. Otherwise the
        // filter and that total go into the priceFormat string resource, so the filter's text
        // appears inside the formatted price.
        if (filter == null || filter.isEmpty()) {
            bindingHolder.binding.totalView.text =
                NumberFormats.twoDecimalFormat.format(getItem(position).total).toString()
        } else {
            bindingHolder.binding.totalView.text = bindingHolder.binding.root.context.resources
                .getString(EstimateStrings.priceFormat, filter,
                    NumberFormats.twoDecimalFormat.format(getItem(position).total))
        }
    }

    inner class BindingHolder(val binding: EstimateSummaryBinding) :
        ItemViewHolder(binding.root)
}
