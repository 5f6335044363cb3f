package zuper.features.shared.note

import android.view.View
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import zuper.features.shared.LayoutIds
import zuper.features.shared.databinding.PlayerCardBinding
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.notes.Note
import zuper.libraries.data.notes.NoteAttachment

class NoteAttachmentItem(
    private val note: Note,
    private val glide: RequestManager,
    private val requestOptions: RequestOptions,
    private val imageClickListener:NoteImageClickListener, noteRequestClickListener: NoteRequestListener,
    preferencesHelper: AppPreferences
) : NoteItem<PlayerCardBinding>(note,noteRequestClickListener,preferencesHelper) {
    override val layoutId = LayoutIds.item_note_attachment

    override fun bindItem(viewBinding: PlayerCardBinding, i: Int) {
        bindHeader(viewBinding.controlsLayout,i)
        viewBinding.creator = note.createdBy
        viewBinding.setDetail(note)

        // The legacy single attachment takes precedence, and only the first list entry is ever
        // shown. With neither, only the header and bindings are set.
        if (!(note).attachment.isNullOrBlank()) {
            timber.log.Timber.d("Handling legacy")
            bindLegacyAttachment(viewBinding, (note).attachment!!, i)
        } else if ((note).attachments != null && (note).attachments!!.isNotEmpty()) {
            timber.log.Timber.d("Handling multi attachments " + note + ".attachments!![0].attachment")
            bindAttachment(viewBinding, (note).attachments!![0], i)
        }
    }

    private fun bindAttachment(
        viewBinding: PlayerCardBinding,
        attachment: NoteAttachment,
        position: Int
    ) {
        // Sizes above 5120 take the file branch. For example, 6144 is shown as "6 MB" because of
        // integer division by 1024. A null size always shows an image.
        val attachmentSize = attachment.attachmentSize
        // Large files are shown as a file entry instead of an image preview
        if ((attachmentSize != null) && (attachmentSize > 1024 * 5)) {
            viewBinding.controls.visibility = View.VISIBLE
            viewBinding.cover.visibility = View.GONE
            viewBinding.subtitle.text = attachment.attachmentName
            viewBinding.duration.text = (attachmentSize /1024).toInt().toString() + " MB"
            viewBinding.controls.setOnClickListener {
                imageClickListener.onFileClick(position, attachment.attachment)
            }
        } else {
            viewBinding.cover.visibility = View.VISIBLE
            viewBinding.controls.visibility = View.GONE
            glide.load((attachment).attachment).apply(requestOptions).into(viewBinding.cover)
            androidx.core.view.ViewCompat.setTransitionName(viewBinding.cover, attachment.attachment)
            viewBinding.cover.setOnClickListener {
                imageClickListener.onImageClick(position, (attachment).attachment, viewBinding.cover)
            }
        }
    }

    /**
     * Legacy attachments have no size check and are always loaded as an image.
     */
    private fun bindLegacyAttachment(
        viewBinding: PlayerCardBinding,
        attachment: String,
        position: Int
    ) {
        viewBinding.cover.visibility = View.VISIBLE
        viewBinding.controls.visibility = View.GONE
        glide.load(attachment).apply(requestOptions).into(viewBinding.cover)
        androidx.core.view.ViewCompat.setTransitionName(viewBinding.cover, attachment)
        viewBinding.cover.setOnClickListener {
            imageClickListener.onImageClick(position,attachment,  viewBinding.cover)
        }
    }
}
