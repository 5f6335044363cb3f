/*
 * Notes list row holder that exposes its EstimateItemRowBinding so the adapter can set fields.
 */
package zuper.features.estimate_invoice_common.notes

import app.loadmore.ItemViewHolder as BaseItemViewHolder
import zuper.features.estimate_invoice_common.binding.EstimateItemRowBinding

class ItemViewHolder(val binding: EstimateItemRowBinding) : BaseItemViewHolder(binding.root)
