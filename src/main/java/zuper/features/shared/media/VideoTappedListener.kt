package zuper.features.shared.media

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import org.wordpress.aztec.Html

/**
 * The HTML editor's video thumbnail getter: Glide takes a frame of the video at the source as its
 * thumbnail, at most maxWidth wide.
 */
class VideoTappedListener(private val context: Context) : Html.VideoThumbnailGetter {

    override fun loadVideoThumbnail(source: String, callbacks: Html.VideoThumbnailGetter.Callbacks, maxWidth: Int, minWidth: Int) {
        Glide.with(context).load(source).into(object : CustomTarget<Drawable>(maxWidth, maxWidth) {
            override fun onLoadStarted(placeholder: Drawable?) = callbacks.onThumbnailLoading(placeholder)
            override fun onLoadFailed(errorDrawable: Drawable?) = callbacks.onThumbnailFailed()
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) = callbacks.onThumbnailLoaded(resource)
            override fun onLoadCleared(placeholder: Drawable?) = Unit
        })
    }
}
