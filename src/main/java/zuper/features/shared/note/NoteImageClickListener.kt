/*
 * Receives taps on note attachments: image previews along with their view, or file entries.
 */
package zuper.features.shared.note

import android.widget.ImageView

interface NoteImageClickListener {
    fun onImageClick(
        position: Int, attachment: String?,
        legacyImage: ImageView?
    )
    fun onFileClick(position: Int, attachment: String?)

}
