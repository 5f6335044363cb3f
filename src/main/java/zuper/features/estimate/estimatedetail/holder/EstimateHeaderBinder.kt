/*
 * Groupie item that fills the estimate summary layout from one EstimateDetail: it sets the bound
 * item, builds the displayed estimate number and formats the expiry and estimate dates.
 */
package zuper.features.estimate.estimatedetail.holder

import com.xwray.groupie.databinding.BindableItem
import java.text.ParseException
import zuper.features.estimate.EstimateLayouts
import zuper.features.estimate.EstimateStrings
import zuper.features.estimate.binding.EstimateItemBinding
import zuper.libraries.data.estimate.EstimateDetail
import zuper.libraries.data_room.util.DateUtils2

class EstimateHeaderBinder(private val estimateDetail: EstimateDetail) :
    BindableItem<EstimateItemBinding>() {

    override fun bind(viewBinding: EstimateItemBinding, position: Int) {

        viewBinding.item = estimateDetail
        // A non-blank prefix sits between the hash and the number, so prefix "EST-" and number 42
        // give "#EST-42"; a null or blank prefix gives "#42".
        viewBinding.textEstimateId.text = if (!estimateDetail.prefix.isNullOrBlank()) "#${estimateDetail.prefix}${estimateDetail.estimateNo}"
            else "#${estimateDetail.estimateNo}"
        // If the expiry date fails to parse, the estimate date line is skipped too, and both keep
        // whatever text they already had.
        try {
            viewBinding.textExpiryDate.setText(
                viewBinding.root.context.resources.getString(
                    EstimateStrings.expiryDate,
                    DateUtils2.toDisplayDate(estimateDetail.expiryDate)
                )
            )
            viewBinding.textEstimateDate.setText(DateUtils2.toDisplayDate(estimateDetail.estimateDate))


        } catch (e: ParseException) {
        }
    }

    override fun getLayout(): Int {
        return EstimateLayouts.estimateItem
    }
}
