/*
 * Note row whose action button opens the note's attachment through NoteClickListener, after the
 * shared header and note data are bound.
 */
package zuper.features.shared.note

import zuper.features.shared.LayoutIds
import zuper.features.shared.databinding.NoteActionsBinding
import zuper.features.shared.listener.NoteClickListener
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.notes.Note

class NoteClickableItem(
    private val note: Note,
    private val clickListener: NoteClickListener,
    noteRequestClickListener: NoteRequestListener,
    preferencesHelper: AppPreferences
) : NoteItem<NoteActionsBinding>(note, noteRequestClickListener, preferencesHelper) {
    override val layoutId = LayoutIds.item_note_clickable

    /**
     * Exposes the wrapped note to code that holds the item.
     */
    fun getNote() = note

    override fun bindItem(viewBinding: NoteActionsBinding, i: Int) {
        bindHeader(viewBinding.headerBinding, i)
        viewBinding.setHeaderState(note.createdBy)
        viewBinding.setNote(note)

        // The attachment is chosen at tap time: a non-blank legacy attachment first, otherwise the
        // first of attachments. If there is neither, the tap does nothing.
        viewBinding.actionButton.setOnClickListener {
            if (note.attachment.isNullOrBlank()) {
                if (note.attachments != null && note.attachments!!.isNotEmpty()) {
                    clickListener.onAttachmentClick(note.attachments!![0].attachment)
                }
            } else {
                clickListener.onAttachmentClick(note.attachment)
            }
        }
    }
}
