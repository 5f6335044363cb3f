/*
 * Binds an invoice's number, due date and invoice date into the header of the invoice detail list.
 * Dates are converted to display form.
 */
package zuper.features.invoice.invoicedetail.items

import com.xwray.groupie.databinding.BindableItem
import java.text.ParseException
import zuper.features.invoice.InvoiceLayouts
import zuper.features.invoice.InvoiceStrings
import zuper.features.invoice.binding.InvoiceItemBinding
import zuper.libraries.data.invoice.InvoiceDetail
import zuper.libraries.data_room.util.DateUtils2

class InvoiceDetailHeaderItem(private val invoiceDetail: InvoiceDetail) : BindableItem<InvoiceItemBinding>() {
    override fun bind(viewBinding: InvoiceItemBinding, position: Int) {
      viewBinding.item = invoiceDetail
      // The prefix is placed directly before the number with nothing between them, and it is left
      // out when blank.
      viewBinding.statusText.text = if (invoiceDetail.prefix.isNullOrBlank()) "#${invoiceDetail.invoiceNo}" else "#${invoiceDetail.prefix}${invoiceDetail.invoiceNo}"
      // If the due date fails to parse, the date text is left unset, and the header still binds
      // without an error.
      try {
        viewBinding.amountText.text = viewBinding.root.context.resources.getString(InvoiceStrings.dueOn, DateUtils2.toDisplayDate(invoiceDetail.dueDate))
        viewBinding.dateText.text = DateUtils2.toDisplayDate(invoiceDetail.invoiceDate)
      } catch (e: ParseException) {
      }
    }
    override fun getLayout(): Int {
      return InvoiceLayouts.invoiceDetailHeader
    }
  }
