/*
 * Row holder keeping the estimate item's data binding for the adapter to fill.
 */
package zuper.features.estimate.estimates

import app.loadmore.ItemViewHolder
import zuper.features.estimate.binding.EstimateListItemBinding

class EstimateViewHolder(val binding: EstimateListItemBinding) : ItemViewHolder(binding.root)
