/*
 * Binds each loaded invoice into a data-bound row for a load-more list. createItemViewHolder
 * inflates the row layout and wraps it in an InvoiceViewHolder. bindItem casts back to that holder
 * and fills the id, date and price text.
 */
package zuper.features.invoice.invoices

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.loadmore.ItemViewHolder
import app.loadmore.LoadMoreAdapter
import java.text.ParseException
import zuper.features.invoice.R
import zuper.features.invoice.binding.InvoiceDetailBinding
import zuper.libraries.data.invoice.Invoice
import zuper.libraries.data_room.util.DateUtils2
import zuper.libraries.utils.NumberFormats

internal class InvoiceAdapter(private val priceLabel: String?) : LoadMoreAdapter<Invoice>() {

  override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
    // The cast holds only while every item holder comes from createItemViewHolder; any other
    // holder type throws ClassCastException.
    val invoiceHolder = holder as InvoiceViewHolder
    val binding = invoiceHolder.binding
    binding.item = getItem(position)
    // With prefix "INV" and invoiceNo 42 this shows "#INV42"; a null or blank prefix shows "#42".
    binding.textInvoiceId.text =
      if (getItem(position).prefix.isNullOrBlank()) "#" + getItem(position).invoiceNo else "#" + getItem(
        position
      ).prefix + getItem(position).invoiceNo
    try {
      binding.textInvoiceDate.text = DateUtils2.toDisplayDate(getItem(position).invoiceDate)
    } catch (e: ParseException) {
      // An unparseable date leaves the date text unchanged
    }
    val label = priceLabel
    // With no label the total shows as the two-decimal number alone; otherwise the label and that
    // number are passed to the invoice_price_format string.
    binding.textPrice.text = if (label.isNullOrEmpty())
      NumberFormats.twoDecimalFormat.format(getItem(position).total) else {
      invoiceHolder.binding.root.context.resources.getString(
        R.string.invoice_price_format, label,
        NumberFormats.twoDecimalFormat.format(getItem(position).total)
      )
    }
  }

  override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
    val binding: InvoiceDetailBinding =
      DataBindingUtil.inflate(
        LayoutInflater.from(parent.context),
        R.layout.item_invoice_fragment_invoices, parent, false
      )
    return InvoiceViewHolder(binding)
  }
}
