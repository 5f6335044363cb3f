/*
 * Mutable holder for invoice filter form state, in which both selected positions default to -1 and
 * every text field defaults to null.
 */
package zuper.features.invoice.invoices

data class InvoiceFilterViewState(
        var keyword: String? = null,
        var invoiceDateSelectedPosition: Int = -1,
        var invoiceDateName: String? = null,
        var fromDate: String? = null,
        var toDate: String? = null,
        var customerName: String? = null,
        var statusSelectedPosition: Int = -1,
        var statusName: String? = null,
        var estimateId: String? = null
)
