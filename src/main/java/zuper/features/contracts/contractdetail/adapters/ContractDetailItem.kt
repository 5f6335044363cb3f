/*
 * Binds a ContractDetail into the contract summary card: name, start and end dates, term length
 * and the creator line. Date formatting runs inside try blocks, so a bad date leaves the affected
 * views untouched instead of failing the bind.
 */
package zuper.features.contracts.contractdetail.adapters

import zuper.features.contracts.R
import zuper.features.contracts.databinding.ContractSummaryBinding
import zuper.features.shared.common.CreatedByView
import zuper.libraries.data.contract.ContractDetail
import zuper.libraries.data_room.util.DateUtils2
import java.text.ParseException

class ContractDetailItem(
    private val contractDetail: ContractDetail,
    private val createdByImageLoader: CreatedByView.ImageLoader
) : com.xwray.groupie.databinding.BindableItem<ContractSummaryBinding>() {

    override fun bind(viewBinding: ContractSummaryBinding, position: Int) {
        viewBinding.summary = contractDetail
        viewBinding.label.text = contractDetail.contractName
        // Both dates share one try, so if the start date throws ParseException, the end date is
        // never set either.
        try {
            viewBinding.subtitle.text = DateUtils2.toDisplayDate(contractDetail.startDate)
            viewBinding.status.text = DateUtils2.toDisplayDate(contractDetail.endDate)

        } catch (e: ParseException) {
        }
        // Produces, for example, "12 " followed by the quantity string the months plural picks for
        // 12, or "1 " followed by the one chosen for 1.
        viewBinding.amount.text = StringBuilder()
            .append(contractDetail.termMonths.toString())
            .append(" ")
            .append(
                viewBinding.root.context.resources.getQuantityText(
                    R.plurals.months,
                    contractDetail.termMonths
                )
            )
            .toString()

        viewBinding.createdBy.setListener(createdByImageLoader)

        // Any exception here, not only ParseException, skips the creator bind, though the image
        // loader has already been set.
        try {
            val dateStr = DateUtils2.toDisplayDate(contractDetail.createdAt)
            viewBinding.createdBy.bind(
                viewBinding.root.context.getString(R.string.created_by),
                contractDetail.createdBy?.profilePicture ?: "",
                contractDetail.createdBy?.firstName ?: "",
                dateStr
            )

        } catch (e: java.lang.Exception) {

        }

    }

    override fun getLayout(): Int {
        return R.layout.item_contract_detail_activity_contract_detail
    }
}
