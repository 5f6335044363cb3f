/*
 * Bundles a loaded invoice with its visible custom fields grouped by group name.
 */
package zuper.features.invoice.invoicedetail

import zuper.libraries.data.activity.FieldOption
import zuper.libraries.data.invoice.InvoiceDetail

data class InvoiceData(
    val invoiceDetail: InvoiceDetail,
    val groups: Map<String, List<FieldOption>>
)
