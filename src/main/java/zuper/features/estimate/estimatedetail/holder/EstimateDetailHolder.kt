/*
 * Row holder that keeps the header data binding for the adapter to fill.
 */
package zuper.features.estimate.estimatedetail.holder

import app.loadmore.ItemViewHolder
import zuper.features.estimate.binding.EstimateHeaderBinding

class EstimateDetailHolder(val binding: EstimateHeaderBinding) : ItemViewHolder(binding.root)
