/*
 * Callback contract with three hooks: notes loaded, note list changed, and adding a note
 * requested.
 */
package zuper.features.invoice.invoicedetail

interface InvoiceDetailCallbacks {

    fun onNotesLoaded()
    fun onNoteListChanged()
    fun onAddNoteRequested()
}
