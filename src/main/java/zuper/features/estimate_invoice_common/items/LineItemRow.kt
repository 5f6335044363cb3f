/*
 * Shows one line item with a quantity-times-unit-price subtitle and a price area. With a positive
 * discount, strikeText shows the pre-discount amount struck through and detailText shows the
 * discounted total. Otherwise strikeText shows the total unstruck and detailText is hidden. All
 * amounts use the shared two-decimal format, and a non-empty unitName is added to both the
 * subtitle and the price.
 */
package zuper.features.estimate_invoice_common.items

import android.view.View
import com.xwray.groupie.databinding.BindableItem
import zuper.features.estimate_invoice_common.LayoutIds
import zuper.features.estimate_invoice_common.StringIds
import zuper.features.estimate_invoice_common.binding.AbstractHeaderBinding
import zuper.libraries.data.estimate.EstimateInvoiceLineItem
import zuper.libraries.utils.NumberFormats

class LineItemRow(
  private val lineItem: EstimateInvoiceLineItem,
  private val unitName: String?
) :
  BindableItem<AbstractHeaderBinding>() {

  private fun bindPrice(binding: AbstractHeaderBinding) {
    lineItem.discount?.let { lineItem ->
      val discount = lineItem.toDouble()
      if (discount > 0) {
        with(binding.strikeText) {
          setTextStriked(true)
          // The original price is rebuilt as total plus discount. For example, total 90 with
          // discount 10 shows 100.00 struck through and 90.00 beside it.
          bindCost(binding, this@LineItemRow.lineItem.total + discount)
        }

        /* show the discounted total */
        binding.detailText.text = NumberFormats.twoDecimalFormat.format(this@LineItemRow.lineItem.total)
        binding.detailText.visibility = View.VISIBLE
      } else {
        bindUndiscounted(binding)
      }
    } ?: run {
      bindUndiscounted(binding)
    }
  }

  private fun bindCost(binding: AbstractHeaderBinding, d: Double) {
    if (unitName.isNullOrEmpty()) {
      binding.strikeText.text = NumberFormats.twoDecimalFormat.format(d).toString()
    } else {
      // With a unit, the amount goes through the priceWithUnit string resource, with unitName and
      // the formatted amount as arguments.
      binding.strikeText.text = binding.root.context.resources.getString(
        StringIds.priceWithUnit,
        unitName,
        NumberFormats.twoDecimalFormat.format(d)
      )
    }
  }

  private fun bindUndiscounted(binding: AbstractHeaderBinding) {
    bindCost(binding, lineItem.total)
    // Views are recycled, so the strike flag and detail visibility are reset here. Otherwise a row
    // bound earlier with a discount would keep its strike-through and second price.
    binding.strikeText.setTextStriked(false)
    binding.detailText.visibility = View.GONE
  }

  override fun bind(viewBinding: AbstractHeaderBinding, position: Int) {
    with(viewBinding) {
      header = lineItem
      if (unitName.isNullOrEmpty()) {
        subtitleText.text =
          "${NumberFormats.twoDecimalFormat.format(lineItem.quantity)} X ${
            NumberFormats.twoDecimalFormat.format(
              lineItem.unitPrice
            )
          }"
      } else {
        subtitleText.text =
          "${NumberFormats.twoDecimalFormat.format(lineItem.quantity)} X ${unitName} ${
            NumberFormats.twoDecimalFormat.format(
              lineItem.unitPrice
            )
          }"
      }
      bindPrice(this)
    }
  }

  override fun getLayout() = LayoutIds.itemLineItem
}
