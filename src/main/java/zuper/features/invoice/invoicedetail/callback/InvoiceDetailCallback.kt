/*
 * Declares a callback that reports a row action by string and list position.
 */
package zuper.features.invoice.invoicedetail.callback

interface InvoiceDetailCallback {
  fun onDetailAction(
    action: String,
    position: Int,
  )
}
