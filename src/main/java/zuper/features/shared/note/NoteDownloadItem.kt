/*
 * Note row whose subtitle tap passes the note's attachment to NoteDownloadListener, after the
 * shared header and note data are bound.
 */
package zuper.features.shared.note

import zuper.features.shared.LayoutIds
import zuper.features.shared.databinding.DetailCardBase
import zuper.features.shared.listener.NoteDownloadListener
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.notes.Note

class NoteDownloadItem(
    private val note: Note,
    private val downloadListener: NoteDownloadListener,
    noteRequestClickListener: NoteRequestListener,
    preferencesHelper: AppPreferences
) : NoteItem<DetailCardBase>(note, noteRequestClickListener, preferencesHelper) {
    override val layoutId = LayoutIds.item_note_download

    /**
     * Exposes the wrapped note to code that holds the item.
     */
    fun getNote() = note

    override fun bindItem(viewBinding: DetailCardBase, i: Int) {
        bindHeader(viewBinding.footer, i)
        viewBinding.setHeader(note.createdBy)
        viewBinding.setDetails(note)
        // A non-blank legacy attachment is picked first, then attachments[0]. A note with no
        // attachment ignores the tap.
        viewBinding.subtitle.setOnClickListener {
            if (note.attachment.isNullOrBlank()) {
                if (note.attachments != null && note.attachments!!.isNotEmpty()) {
                    downloadListener.onDownloadClick(note.attachments!![0].attachment)
                }
            } else {
                downloadListener.onDownloadClick(note.attachment)
            }
        }
    }
}
