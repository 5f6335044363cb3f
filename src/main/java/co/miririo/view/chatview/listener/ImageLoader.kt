/*
 * Image-loading operations for chat views; each view and url argument is nullable, so
 * implementations must tolerate null.
 */
package co.miririo.view.chatview.listener

import android.widget.ImageView

interface ImageLoader {
    fun loadImage(imageView: ImageView?, url: String?)
    fun loadThumbnail(imageView: ImageView?, url: String?)
    fun clearImage(imageView: ImageView?)
    fun loadAvatar(imageView: ImageView?, url: String?)
    fun loadPlaceholder(imageView: ImageView?, url: String?)
}
