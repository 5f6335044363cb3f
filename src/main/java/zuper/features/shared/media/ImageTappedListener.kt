package zuper.features.shared.media

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import org.wordpress.aztec.Html

/**
 * The HTML editor's image getter: loads each picture of the content with Glide, at most maxWidth
 * wide, and reports loading, loaded or failed to the editor.
 */
class ImageTappedListener(private val context: Context) : Html.ImageGetter {

    override fun loadImage(source: String, callbacks: Html.ImageGetter.Callbacks, maxWidth: Int, minWidth: Int) {
        Glide.with(context).load(source).into(object : CustomTarget<Drawable>(maxWidth, maxWidth) {
            override fun onLoadStarted(placeholder: Drawable?) = callbacks.onImageLoading(placeholder)
            override fun onLoadFailed(errorDrawable: Drawable?) = callbacks.onImageFailed()
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) = callbacks.onImageLoaded(resource)
            override fun onLoadCleared(placeholder: Drawable?) = Unit
        })
    }
}
