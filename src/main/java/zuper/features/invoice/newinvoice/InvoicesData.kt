/*
 * Holds the templates, payment terms and taxes lists together as one data-class value, with no
 * invoice or estimate detail.
 */
package zuper.features.invoice.newinvoice

import zuper.libraries.data.estimate.EstimateInvoiceTemplate
import zuper.libraries.data.invoice.InvoicePaymentTerm
import zuper.libraries.data.tax.Tax

data class InvoicesData(
    val templates: List<EstimateInvoiceTemplate>,
    val paymentTerms: List<InvoicePaymentTerm>,
    val taxes: List<Tax>
)
