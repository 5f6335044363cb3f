/*
 * Groups the templates, payment terms, taxes and the source estimate detail into one immutable
 * value, with data-class equality and copy over all four fields.
 */
package zuper.features.invoice.newinvoice

import zuper.libraries.data.estimate.EstimateDetail
import zuper.libraries.data.estimate.EstimateInvoiceTemplate
import zuper.libraries.data.invoice.InvoicePaymentTerm
import zuper.libraries.data.tax.Tax

data class ConvertToInvoiceData(
    val templates: List<EstimateInvoiceTemplate>,
    val paymentTerms: List<InvoicePaymentTerm>,
    val estimateDetail: EstimateDetail,
    val taxes: List<Tax>
)
