/*
 * Bundles the templates, payment terms and taxes lists with the invoice detail being edited into
 * one immutable value with data-class equality.
 */
package zuper.features.invoice.newinvoice

import zuper.libraries.data.estimate.EstimateInvoiceTemplate
import zuper.libraries.data.invoice.InvoiceDetail
import zuper.libraries.data.invoice.InvoicePaymentTerm
import zuper.libraries.data.tax.Tax

data class EditInvoiceData(
    val templates: List<EstimateInvoiceTemplate>,
    val paymentTerms: List<InvoicePaymentTerm>,
    val invoiceDetail: InvoiceDetail,
    val taxes: List<Tax>
)
