package zuper.features.shared.note

import zuper.features.shared.LayoutIds
import zuper.features.shared.databinding.NoteFooterBinding
import zuper.libraries.data.notes.Note
import zuper.libraries.data.prefs.AppPreferences

class NoteHeaderItem(

    private val note: Note,
    noteRequestClickListener: NoteRequestListener,
    preferencesHelper: AppPreferences

) : NoteItem<NoteFooterBinding>(note, noteRequestClickListener, preferencesHelper) {

    override val layoutId: Int
        get() = LayoutIds.itemNote

    /**
     * Binds the shared header first, then passes the creator and the note to the data-binding
     * layout.
     */
    override fun bindItem(viewBinding: NoteFooterBinding, position: Int) {
        val headerBinding = viewBinding.layoutNoteHeader

        bindHeader(headerBinding, position)

        viewBinding.setHeaderState(note.createdBy)
        viewBinding.setNote(note)
    }
}
