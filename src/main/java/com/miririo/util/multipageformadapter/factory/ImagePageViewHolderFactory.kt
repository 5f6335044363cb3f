/*
 * Builds the page view holder for images. It inflates FooterLayoutIds.imagePage against the given
 * parent and wraps the view in an ImageAnswerHolder that gets the supplied FormAdapter.
 */
package com.miririo.util.multipageformadapter.factory

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miririo.util.multipageformadapter.FooterLayoutIds
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.viewholder.FormViewHolder
import com.miririo.util.multipageformadapter.viewholder.ImageAnswerHolder

class ImagePageViewHolderFactory : ViewHolderFactory {
    override fun create(context: Context, parent: ViewGroup, adapter: FormAdapter): FormViewHolder {
        // Passing false for attachToRoot means the parent only supplies layout params. The view
        // stays detached for the caller to add.
        val view = LayoutInflater
                .from(context)
                .inflate(FooterLayoutIds.imagePage, parent, false)

        // The imagePage layout is paired with ImageAnswerHolder here.
        return ImageAnswerHolder(view, adapter)
    }
}
