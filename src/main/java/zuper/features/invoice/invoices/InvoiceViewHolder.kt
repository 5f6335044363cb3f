/*
 * Row holder that keeps the inflated invoice binding for bindItem.
 */
package zuper.features.invoice.invoices

import app.loadmore.ItemViewHolder
import zuper.features.invoice.binding.InvoiceDetailBinding

internal class InvoiceViewHolder(val binding: InvoiceDetailBinding) : ItemViewHolder(binding.root)
