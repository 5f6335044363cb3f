package zuper.features.shared.note

import zuper.features.shared.LayoutIds
import zuper.features.shared.databinding.NoteSummaryBinding
import zuper.features.shared.listener.NoteClickListener
import zuper.libraries.data.notes.Note
import zuper.libraries.data.prefs.AppPreferences

class AttachmentNoteItem(

    val note: Note,
    private val clickListener: NoteClickListener,
    noteRequestClickListener: NoteRequestListener,
    preferencesHelper: AppPreferences

) : NoteItem<NoteSummaryBinding>(note, noteRequestClickListener, preferencesHelper) {

    override val layoutId: Int
        get() = LayoutIds.itemNoteAttachment

    /**
     * Binds the shared header, then the note, then makes the avatar open an attachment.
     */
    override fun bindItem(viewBinding: NoteSummaryBinding, position: Int) {
        val headerBinding = viewBinding.layoutNoteHeader

        bindHeader(headerBinding, position)

        viewBinding.setHeaderState(note.createdBy)
        viewBinding.setNote(note)

        // open the single attachment, else the first one of the list
        viewBinding.avatarView.setOnClickListener {
            // A non-blank single attachment takes priority. With a null or empty list, the tap
            // does nothing.
            if (!note.attachment.isNullOrBlank()) {
                clickListener.onAttachmentClick(note.attachment)
            } else if (note.attachments != null) {
                if (note.attachments!!.isNotEmpty()) {
                    // Index 0 is safe here because the list was checked to be non-empty.
                    clickListener.onAttachmentClick(note.attachments!![0].attachment)
                }
            }
        }
    }
}
