/*
 * Bundles the estimate invoice templates and the taxes into one value.
 */
package zuper.features.estimate.newestimate

import zuper.libraries.data.estimate.EstimateInvoiceTemplate
import zuper.libraries.data.tax.Tax

data class EstimatesData(
    val templates: List<EstimateInvoiceTemplate>,
    val taxes: List<Tax>
)
