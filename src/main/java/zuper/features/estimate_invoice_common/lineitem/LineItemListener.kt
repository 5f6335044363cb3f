/*
 * Receives edit and delete taps from line item rows, by position.
 */
package zuper.features.estimate_invoice_common.lineitem

interface LineItemListener {
    fun onEditItem(position: Int)
    fun onDeleteItem(position: Int)
}
