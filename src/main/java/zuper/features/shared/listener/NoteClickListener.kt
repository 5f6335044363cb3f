package zuper.features.shared.listener

/**
 * Told when the attachment of a note is tapped; the note's single attachment, else the first of its
 * list.
 */
interface NoteClickListener {
    fun onAttachmentClick(attachment: String?)
}
