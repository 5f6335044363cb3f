/*
 * Binds one invoice into a list row card, in the same way as the estimate row. The row shows its
 * number with an optional prefix, its due and invoice dates, and its total to two decimals with an
 * optional label. A tap on the card reports the invoice uid.
 */
package zuper.features.estimate_invoice_common.estimateinvoice

import com.xwray.groupie.databinding.BindableItem
import java.text.ParseException
import zuper.features.estimate_invoice_common.LayoutIds
import zuper.features.estimate_invoice_common.StringIds
import zuper.features.estimate_invoice_common.binding.AbstractInvoiceBinding
import zuper.libraries.data.invoice.Invoice
import zuper.libraries.data_room.util.DateUtils2
import zuper.libraries.utils.NumberFormats

class InvoiceItem(private val invoice: Invoice,
                  private val listener: OnInvoiceClickListener?,
                  private val priceLabel: String?)
    : BindableItem<AbstractInvoiceBinding>() {

    override fun getLayout(): Int {
        return LayoutIds.invoiceItem
    }

    override fun bind(viewBinding: AbstractInvoiceBinding, position: Int) {
        viewBinding.item = this.invoice
        // A null or blank prefix is left out, so prefix "INV" with number 7 shows "#INV7", and no
        // prefix shows "#7".
        viewBinding.textEstimateId.text = if (invoice.prefix.isNullOrBlank())
            "#${invoice.invoiceNo}" else "#${invoice.prefix}${invoice.invoiceNo}"
        // A ParseException on the due date also leaves the invoice date unset, because both share
        // this try; the exception is swallowed, so the row still binds.
        try {
            viewBinding.textDueOn.text = viewBinding.root.context.resources
                    .getString(StringIds.dueOn,
                            DateUtils2.toDisplayDate(invoice.dueDate))
            viewBinding.textInvoiceDate.text = DateUtils2
                    .toDisplayDate(invoice.invoiceDate)
        } catch (e: ParseException) {
        }
        // A null or empty label shows only the formatted total; otherwise priceWithLabel joins the
        // label and the total.
        if (priceLabel.isNullOrEmpty()) {
            viewBinding.textPrice.text = NumberFormats.twoDecimalFormat.format(invoice.total)
        } else {
            viewBinding.textPrice.text = viewBinding.root.context.resources.getString(StringIds.priceWithLabel,
                    priceLabel, NumberFormats.twoDecimalFormat.format(invoice.total))
        }

        if (listener != null) {
            viewBinding.card.setOnClickListener { listener.onInvoiceClick(invoice.invoiceUid) }
        }
    }

    interface OnInvoiceClickListener {
        fun onInvoiceClick(invoiceUid: String)
    }
}
