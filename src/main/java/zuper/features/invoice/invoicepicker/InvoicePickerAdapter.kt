/*
 * Adapter for the invoice picker list. It binds each Invoice to a row and formats its total as the
 * price text. The optional query given at construction chooses the price format for every row.
 * Rows use PickerViewHolder, which holds the generated data binding for the picker item layout.
 */
package zuper.features.invoice.invoicepicker

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.loadmore.ItemViewHolder
import app.loadmore.LoadMoreAdapter
import zuper.features.invoice.InvoiceLayouts
import zuper.features.invoice.InvoiceStrings
import zuper.features.invoice.binding.InvoicePickerItemBinding
import zuper.libraries.data.invoice.Invoice
import zuper.libraries.utils.NumberFormats

class InvoicePickerAdapter(
        private val query: String?) :
        LoadMoreAdapter<Invoice>() {

  override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as PickerViewHolder).binding.item = getItem(position)
    // A null or empty query shows only the total through twoDecimalFormat. Otherwise the
    // customerInvoicesFormat string takes the query and the formatted total.
    if (query.isNullOrEmpty()) {
      holder.binding.textPrice.text = NumberFormats.twoDecimalFormat.format(getItem(position).total).toString()
    } else {
      holder.binding.textPrice.text = holder.binding.root.context.resources.getString(InvoiceStrings.customerInvoicesFormat, query, NumberFormats.twoDecimalFormat.format(getItem(position).total))
    }
  }

  override fun createItemViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
    val layoutInflater = LayoutInflater.from(parent.context)
    // The inflated binding is cast to InvoicePickerItemBinding, so the picker item layout must
    // generate that binding type.
    return PickerViewHolder(DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, InvoiceLayouts.invoicePickerItem, parent, false) as InvoicePickerItemBinding)
  }

  /**
   * Keeps the row's binding so bindItem can set the item and the price text directly.
   */
  inner class PickerViewHolder(val binding: InvoicePickerItemBinding) : ItemViewHolder(binding.root)
}
