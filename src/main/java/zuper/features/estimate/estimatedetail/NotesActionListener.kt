/*
 * Callbacks for retrying, adding, loading, deleting notes and closing.
 */
package zuper.features.estimate.estimatedetail

interface NotesActionListener {
    fun onRetry()
    fun onNoteAdded()
    fun onNotesLoaded()
    fun onNoteDeleted()
    fun onClose()
}
