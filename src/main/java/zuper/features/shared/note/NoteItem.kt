/*
 * Base Groupie item for note rows. Subclasses supply layoutId and bindItem, and bind forwards to
 * bindItem, where each subclass calls bindHeader on its header binding. bindHeader shows a private
 * marker, then upload progress, a retry button, or an action for the note's creator. Items with
 * the same noteUid count as the same row.
 */
package zuper.features.shared.note

import android.view.View
import androidx.appcompat.widget.TooltipCompat
import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem
import zuper.features.shared.SharedStrings
import zuper.features.shared.databinding.NoteHeaderBinding
import zuper.libraries.data.prefs.AppPreferences
import zuper.libraries.data.notes.Note
import zuper.libraries.data_room.db.fileupload.UploadStatus

abstract class NoteItem<T : ViewDataBinding>(
    private val noteItem: Note,
    private val clickListener: NoteRequestListener,
    private val preferencesHelper: AppPreferences
) : BindableItem<T>() {
    abstract val layoutId: Int

    abstract fun bindItem(viewBinding: T, i: Int)

    fun bindHeader(viewBinding: NoteHeaderBinding, i: Int) {
        // The private marker shows only when isPrivate is true; null and false both hide it.
        if (null != noteItem.isPrivate) {
            if (noteItem.isPrivate!!) {
                viewBinding.nextButton.visibility = View.VISIBLE
                TooltipCompat.setTooltipText(viewBinding.nextButton, viewBinding.root.resources.getString(SharedStrings.note_private_tooltip))
            } else {
                viewBinding.nextButton.visibility = View.GONE
            }
        } else {
            viewBinding.nextButton.visibility = View.GONE
        }
        // An upload counts as pending only with a non-null, non-SUCCESS status and an upload
        // request id of 0 or more. Otherwise the note is shown as settled.
        if (null != noteItem.uploadStatus && (noteItem.uploadStatus != UploadStatus.SUCCESS) && noteItem.uploadRequestId > -1) {
            // Failed or canceled uploads show a retry button that hands the note to
            // onNoteRequested. Any other pending status shows progress only.
            if (noteItem.uploadStatus == UploadStatus.FAILED || noteItem.uploadStatus == UploadStatus.CANCELED) {
                viewBinding.playButton.visibility = View.VISIBLE
                viewBinding.progress.visibility = View.GONE
                viewBinding.previousButton.visibility = View.GONE
                viewBinding.playButton.setOnClickListener {
                    clickListener.onNoteRequested(noteItem)
                }
            } else {
                viewBinding.progress.visibility = View.VISIBLE
                viewBinding.playButton.visibility = View.GONE
                viewBinding.previousButton.visibility = View.GONE
            }
        } else {
            viewBinding.playButton.visibility = View.GONE
            viewBinding.progress.visibility = View.GONE
            // Only the note's creator, matched by logged-in user id, gets the button that calls
            // onNoteSelected.
            if (preferencesHelper.loggedInUserId == noteItem.createdBy.userUid) {
                viewBinding.previousButton.visibility = View.VISIBLE
                viewBinding.previousButton.setOnClickListener {
                    clickListener.onNoteSelected(noteItem)
                }
            } else {
                viewBinding.previousButton.visibility = View.GONE
            }
        }
    }

    override fun getLayout(): Int = layoutId

    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        // Only uid, upload status and privacy are compared. A change to any other field of a note
        // with the same uid is not seen as new content, so the row is not rebound.
        return if (other is NoteItem<*>) {
            (other.noteItem.noteUid == noteItem.noteUid
                    && other.noteItem.uploadStatus == noteItem.uploadStatus
                    && other.noteItem.isPrivate == noteItem.isPrivate)
        } else {
            super.hasSameContentAs(other)
        }
    }

    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        return if (other is NoteItem<*>) {
            other.noteItem.noteUid == noteItem.noteUid
        } else {
            super.isSameAs(other)
        }
    }

    override fun bind(viewBinding: T, i: Int) {
        bindItem(viewBinding, i)
    }

}
