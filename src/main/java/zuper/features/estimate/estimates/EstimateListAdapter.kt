/*
 * Binds each estimate in a paged load-more list to its item layout, showing a prefixed number, a
 * display date and a two-decimal total. createItemViewHolder inflates the data-bound row into an
 * EstimateViewHolder, and bindItem casts the holder back to that type, so the two must stay
 * paired.
 */
package zuper.features.estimate.estimates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.loadmore.ItemViewHolder
import app.loadmore.LoadMoreAdapter
import java.text.ParseException
import zuper.features.estimate.EstimateLayouts
import zuper.features.estimate.EstimateStrings
import zuper.libraries.data.estimate.Estimate
import zuper.libraries.data_room.util.DateUtils2
import zuper.libraries.utils.NumberFormats

/**
 * Adapter for the paged list of estimates
 */

class EstimateListAdapter(private val currencyCode: String?) :
    LoadMoreAdapter<Estimate>() {

    override fun bindItem(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        with(holder as EstimateViewHolder) {
            binding.apply {
                setEstimate(getItem(position))
                // A null or blank prefix gives "#" plus the number alone; prefix "EST" with number
                // 12 gives "#EST12".
                textEstimateId.text =
                    if (getItem(position).prefix.isNullOrBlank()) {
                        "#" + getItem(position).estimateNo
                    } else {
                        "#" + getItem(position).prefix + getItem(position).estimateNo
                    }

                // A ParseException is swallowed, so the date text is left unchanged for that row.
                try {
                    textEstimateDate.text =
                        DateUtils2.toDisplayDate(getItem(position).estimateDate)
                } catch (ignored: ParseException) {
                }

                // Without a currency code the total is shown as a bare number; otherwise the
                // currency_amount string combines the code and the formatted number.
                if (currencyCode.isNullOrEmpty()) {
                    textPrice.text = NumberFormats.twoDecimalFormat.format(getItem(position).total)
                } else {
                    textPrice.text = holder.binding.root.context.resources.getString(
                        EstimateStrings.currency_amount,
                        currencyCode,
                        NumberFormats.twoDecimalFormat.format(getItem(position).total)
                    )
                }
            }
        }
    }

    override fun createItemViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder =
        EstimateViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                EstimateLayouts.estimate_item,
                parent,
                false
            )
        )
}
