/*
 * Callbacks for when a note is requested or selected.
 */
package zuper.features.shared.note

import zuper.libraries.data.notes.Note

interface NoteRequestListener {
    fun onNoteRequested(note: Note)
    fun onNoteSelected(note: Note)
}
