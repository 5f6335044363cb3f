/*
 * Binds one estimate into a list row card. The row shows its number with an optional prefix, its
 * expiry and estimate dates, and its total to two decimals with an optional label. Tapping the
 * card reports the estimate's uid to the listener, which, like the label, comes from whoever
 * builds the item.
 */
package zuper.features.estimate_invoice_common.estimateinvoice

import com.xwray.groupie.databinding.BindableItem
import java.text.ParseException
import zuper.features.estimate_invoice_common.LayoutIds
import zuper.features.estimate_invoice_common.StringIds
import zuper.features.estimate_invoice_common.binding.AbstractEstimateBinding
import zuper.libraries.data.estimate.Estimate
import zuper.libraries.data_room.util.DateUtils2
import zuper.libraries.utils.NumberFormats

class EstimateItem(private val estimate: Estimate,
                   private val listener: OnEstimateClickListener?,
                   private val priceLabel: String?)
    : BindableItem<AbstractEstimateBinding>() {

    override fun getLayout(): Int {
        return LayoutIds.estimateItem
    }

    override fun bind(viewBinding: AbstractEstimateBinding, position: Int) {
        viewBinding.estimate = this.estimate
        // A null or blank prefix is dropped, so prefix "EST-" with number 42 shows "#EST-42", and
        // no prefix shows "#42".
        viewBinding.noteText.text = if (estimate.prefix.isNullOrBlank())
            "#${estimate.estimateNo}" else "#${estimate.prefix}${estimate.estimateNo}"
        // Both dates share one try, so an expiry date that fails to parse also skips setting the
        // estimate date; the number and the binding above are already set, and the exception is
        // swallowed.
        try {
            viewBinding.statusText.text = viewBinding.root.context.resources
                    .getString(StringIds.expiresOn,
                            DateUtils2.toDisplayDate(estimate.expiryDate))
            viewBinding.dateText.text = DateUtils2
                    .toDisplayDate(estimate.estimateDate)
        } catch (e: ParseException) {
        }
        // A null or empty label shows only the formatted total; otherwise the priceWithLabel
        // string combines the label with the total.
        if (priceLabel.isNullOrEmpty()) {
            viewBinding.totalText.text = NumberFormats.twoDecimalFormat.format(estimate.total)
        } else {
            viewBinding.totalText.text = viewBinding.root.context.resources.getString(StringIds.priceWithLabel,
                    priceLabel, NumberFormats.twoDecimalFormat.format(estimate.total))
        }

        // With a null listener, bind attaches no click handler.
        if (listener != null) {
            viewBinding.card.setOnClickListener { listener.onEstimateClick(estimate.estimateUid) }
        }
    }

    interface OnEstimateClickListener {
        fun onEstimateClick(estimateUid: String)
    }
}
