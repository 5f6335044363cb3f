package zuper.features.invoice.invoicedetail.items

import app.loadmore.ItemViewHolder
import zuper.features.invoice.binding.InvoiceHeaderBindingBase

/**
 * Keeps the binding for direct view access; only its root view goes to the superclass.
 */
class DetailViewHolder(
  val binding: InvoiceHeaderBindingBase) : ItemViewHolder(binding.root)
