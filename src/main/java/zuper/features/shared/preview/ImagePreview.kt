package zuper.features.shared.preview

import android.widget.ImageView
import zuper.features.shared.imageviewer.ImageViewerActivity

/** Opens an image shown in a row full screen, in the image viewer. */
object ImagePreview {
    fun show(view: ImageView, url: String?) {
        if (url != null) view.context.startActivity(ImageViewerActivity.createIntent(view.context, url))
    }
}
