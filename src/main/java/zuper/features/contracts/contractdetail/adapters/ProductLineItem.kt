/*
 * Binds one contract line item: product number, optional description, total and available
 * quantities, and a unit price labelled with unitLabel.
 */
package zuper.features.contracts.contractdetail.adapters

import android.view.View
import zuper.features.contracts.R
import zuper.features.contracts.databinding.ContractHeaderBinding
import zuper.libraries.data.contract.ContractLineItem
import zuper.libraries.utils.NumberFormats

class ProductLineItem(private val lineItem: ContractLineItem, private val unitLabel: String?) :
    com.xwray.groupie.databinding.BindableItem<ContractHeaderBinding>() {

    override fun bind(viewBinding: ContractHeaderBinding, position: Int) {
        viewBinding.header = lineItem
        // Blank IDs hide the number; productId "12" shows as "#P12".
        if (!lineItem.productId.isNullOrBlank()) {
            viewBinding.textProductNumber.text = "#P" + lineItem.productId
            viewBinding.textProductNumber.visibility = View.VISIBLE
        } else {
            viewBinding.textProductNumber.visibility = View.GONE
        }
        // Only null or empty hides it, so a whitespace-only description stays visible.
        if (lineItem.description.isNullOrEmpty()) {
            viewBinding.textProductDescription.visibility = View.GONE
        } else {
            viewBinding.textProductDescription.visibility = View.VISIBLE
            viewBinding.textProductDescription.text = lineItem.description
        }
        // Null quantities show as "0".
        viewBinding.textTotalQuantity.text = lineItem.quantity?.toString() ?: "0"
        viewBinding.textAvailableQuantity.text = lineItem.availableQuantity?.toString() ?: "0"
        // The unit_price string receives the label, which may be null, and the price passed
        // through twoDecimalFormat.
        viewBinding.textUnitPrice.text = viewBinding.root.context.resources.getString(
            R.string.unit_price,
            unitLabel,
            NumberFormats.twoDecimalFormat.format(lineItem.unitPrice)
        )
    }

    override fun getLayout(): Int {
        return R.layout.item_line_item_contract_detail
    }
}
