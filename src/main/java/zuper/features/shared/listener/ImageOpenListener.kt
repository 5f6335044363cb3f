package zuper.features.shared.listener

import android.widget.ImageView

/**
 * Told when a picture in a list is tapped: its place in the list, its address and the view that
 * shows it (the start of a shared-element transition).
 */
interface ImageOpenListener {
    fun openImage(index: Int, imageUrl: String?, sharedImageView: ImageView)
}
