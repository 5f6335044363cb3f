/*
 * Shows a customer card. Bind hands the customer and its optional address to the data-binding
 * layout, and a click on the card reports the customer's uid to the callback.
 */
package zuper.features.estimate_invoice_common.items

import com.xwray.groupie.databinding.BindableItem
import zuper.features.estimate_invoice_common.LayoutIds
import zuper.features.estimate_invoice_common.binding.CardDetailBinding
import zuper.features.estimate_invoice_common.ui.EstimateActionCallback
import zuper.libraries.data.customer.Address2
import zuper.libraries.data.estimate.EstimateInvoiceCustomer

class CustomerItem(
  private val customer: EstimateInvoiceCustomer,
  private val details: Address2?,
  private val estimateClickListener: EstimateActionCallback
) :
  BindableItem<CardDetailBinding>() {
  override fun bind(viewBinding: CardDetailBinding, position: Int) {
    with(
      viewBinding
    ) {
      detail = customer

      cardView.setOnClickListener {
        estimateClickListener.onEstimateAction(customer.customerUid)
      }

      // A null address is passed through unchanged to the layout variable.
      item = details
    }
  }

  override fun getLayout() = LayoutIds.itemCustomer
}
