package com.miririo.util.multipageformadapter.callback

import android.widget.ImageView
import com.miririo.util.multipageformadapter.item.FormItem

/**
 * Interface for loading images into ImageViews.
 */
interface ImageLoader {
    /**
     * Load an image from URL into the provided ImageView.
     * @param url The image URL to load
     * @param formItem The form item the image belongs to
     * @param imageView The ImageView to load the image into
     */
    fun loadImage(url: String, formItem: FormItem<*>, imageView: ImageView)
}
