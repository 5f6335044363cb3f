/*
 * Note row that shows every attachment in a grid. After the shared header is bound, each entry of
 * attachments becomes either a large-file view or a Glide-loaded image view added to actionGrid.
 * Taps go to NoteImageClickListener with position -1.
 */
package zuper.features.shared.note

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import zuper.features.shared.LayoutIds
import zuper.features.shared.SharedViewIds
import zuper.features.shared.databinding.NoteActionsGridBinding
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.notes.Note

class NoteMultiAttachmentItem(
    private val note: Note,
    private val glide: RequestManager,
    private val requestOptions: RequestOptions,
    private val imageClickListener: NoteImageClickListener, noteRequestClickListener: NoteRequestListener,
    preferencesHelper: AppPreferences
) : NoteItem<NoteActionsGridBinding>(note, noteRequestClickListener,preferencesHelper) {

    override val layoutId = LayoutIds.item_note_multi_attachment

    override fun bindItem(viewBinding: NoteActionsGridBinding, i: Int) {
        bindHeader(viewBinding.headerBinding, i)
        val inflater = LayoutInflater.from(viewBinding.root.context)

        viewBinding.setHeaderState(note.createdBy)
        viewBinding.setNote(note)
        // Clears views added by an earlier bind; the row's views are reused and would otherwise
        // pile up attachments.
        viewBinding.actionGrid.removeAllViews()
        // A null attachments list leaves the grid empty.
        note.attachments?.forEachIndexed { index, attachment ->
            val attachmentSize = attachment.attachmentSize
            // Large files are shown as a file entry instead of an image preview
            if ((attachmentSize != null) && (attachmentSize > 1024 * 5)) {
                // inflate with a root attaches the new view to the grid and returns the grid, so
                // findViewById searches all of the grid's children.
                val noteAttachmentBinding = inflater.inflate(
                    LayoutIds.item_large_attachment,
                    (viewBinding.actionGrid)
                ).findViewById<FrameLayout>(SharedViewIds.large_attachment_root)

                // Renaming the id stops later lookups from finding this view instead of the next
                // one inflated; index 2 gives id 400.
                noteAttachmentBinding.id = index * 200

                noteAttachmentBinding.setOnClickListener {
                    imageClickListener.onFileClick(-1, attachment.attachment)
                }
            } else {
                val imageView = inflater.inflate(
                    LayoutIds.item_attachment_image,
                    (viewBinding.actionGrid)
                ).findViewById<View>(SharedViewIds.item_image) as ImageView
                // Images are renamed the same way, for example index 2 gets id 200.
                imageView.id = index * 100
                glide.load(attachment.attachment).apply(requestOptions)
                    .into(imageView)
                timber.log.Timber.d("Loading attachment: " + attachment.attachment)
                androidx.core.view.ViewCompat.setTransitionName(imageView, attachment.attachment)
                imageView.setOnClickListener {
                    imageClickListener.onImageClick(
                        -1,
                        attachment.attachment, imageView
                    )
                }
            }
        }

    }

}
