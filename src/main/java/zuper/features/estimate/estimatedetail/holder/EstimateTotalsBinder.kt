/*
 * Groupie item that fills the estimate totals card: total, subtotal, summed line-item discount,
 * and one inflated title/value row per tax. When a search query is given, each amount is passed
 * with that query through the amountFormat string instead of being shown as the bare formatted
 * number.
 */
package zuper.features.estimate.estimatedetail.holder

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.xwray.groupie.databinding.BindableItem
import zuper.features.estimate.EstimateLayouts
import zuper.features.estimate.EstimateStrings
import zuper.features.estimate.binding.EstimateTotalsBinding
import zuper.features.estimate_invoice_common.binding.TextPairBinding
import zuper.libraries.data.estimate.EstimateDetail
import zuper.libraries.utils.NumberFormats

class EstimateTotalsBinder(private val estimateDetail: EstimateDetail, private val searchQuery: String?) : BindableItem<EstimateTotalsBinding>() {

    override fun bind(viewBinding: EstimateTotalsBinding, position: Int) {
        viewBinding.item = estimateDetail

        // Discounts are summed over all line items with null counted as zero, so 5.0, null and 2.5
        // give 7.5.
        var totalDiscount = 0.0
        estimateDetail.estimateLineItems.forEach {
            totalDiscount += it.discount ?: 0.0
        }

        if(searchQuery.isNullOrEmpty()) {
            viewBinding.textTotal.text = NumberFormats.twoDecimalFormat.format(estimateDetail.total)
            viewBinding.textSubtotal.text = NumberFormats.twoDecimalFormat.format(estimateDetail.subTotal)
            viewBinding.textDiscount.text = NumberFormats.twoDecimalFormat.format(totalDiscount)
        } else {
            viewBinding.textTotal.text = viewBinding.root.context.resources.getString(EstimateStrings.amountFormat, searchQuery, NumberFormats.twoDecimalFormat.format(estimateDetail.total))
            viewBinding.textSubtotal.text = viewBinding.root.context.resources.getString(EstimateStrings.amountFormat, searchQuery, NumberFormats.twoDecimalFormat.format(estimateDetail.subTotal))
            viewBinding.textDiscount.text = viewBinding.root.context.resources.getString(EstimateStrings.amountFormat, searchQuery, NumberFormats.twoDecimalFormat.format(totalDiscount))
        }

        // Clearing first keeps a rebind from stacking a second copy of the tax rows.
        viewBinding.layoutTaxes.removeAllViews()
        val taxes = estimateDetail.tax
        if(!taxes.isNullOrEmpty()) {


            // Each row is inflated unattached and added explicitly below, so the container gets
            // one row per tax in list order.
            taxes.forEach { tax ->
                val binding = DataBindingUtil.inflate<TextPairBinding>(
                    LayoutInflater.from(viewBinding.root.context),
                        EstimateLayouts.textPair,
                    viewBinding.layoutTaxes, false)
                binding.titleView.setText(tax.taxName)
                // Only a positive amount is shown beside the percent; for example, percent 10 and
                // amount 12.5 show 10% followed by the formatted amount in parentheses. A null or
                // zero amount shows just the percent.
                if ((tax.taxAmount ?: 0.0) > 0) {
                    if(searchQuery.isNullOrEmpty()) {
                        binding.valueView.text = "${tax.taxPercent}% (${NumberFormats.twoDecimalFormat.format(tax.taxAmount)})"
                    } else {
                        binding.valueView.text = "${tax.taxPercent}% (${viewBinding.root.context.resources.getString(EstimateStrings.amountFormat, searchQuery, NumberFormats.twoDecimalFormat.format(tax.taxAmount))})"
                    }
                } else {
                    binding.valueView.text = "${tax.taxPercent}%"
                }
                viewBinding.layoutTaxes.addView(binding.root)
            }
            // The tax container is made visible only when at least one tax exists.
            viewBinding.layoutTaxes.visibility = View.VISIBLE
        }
    }

    override fun getLayout(): Int {
        return EstimateLayouts.estimateTotals
    }
}
