/*
 * Holds the estimate list's filter choices as mutable fields; both position fields default to
 * RecyclerView.NO_POSITION, meaning no selection.
 */
package zuper.features.estimate.estimates

import androidx.recyclerview.widget.RecyclerView

data class EstimateFilterViewState(
    var keyword: String? = null,
    var estimateDateSelectedPosition: Int = RecyclerView.NO_POSITION,
    var estimateDateName: String? = null,
    var fromDate: String? = null,
    var toDate: String? = null,
    var customerName: String? = null,
    var statusSelectedPosition: Int = RecyclerView.NO_POSITION,
    var statusName: String? = null
)
