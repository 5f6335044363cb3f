/*
 * Holds one loaded estimate together with its custom field options, keyed by group name.
 */
package zuper.features.estimate.estimatedetail

import zuper.libraries.data.activity.FieldOption
import zuper.libraries.data.estimate.EstimateDetail

data class EstimateData(
    val estimateDetail: EstimateDetail,
    val groups: Map<String, List<FieldOption>>
)
