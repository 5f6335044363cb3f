/*
 * Builds the page view holder for single-line input. It inflates FooterLayoutIds.singleLinePage
 * against the given parent and wraps the view in a SingleLineViewHolder that gets the supplied
 * FormAdapter.
 */
package com.miririo.util.multipageformadapter.factory

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miririo.util.multipageformadapter.FooterLayoutIds
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.viewholder.FormViewHolder
import com.miririo.util.multipageformadapter.viewholder.SingleLineViewHolder

class SingleLinePageViewHolderFactory : ViewHolderFactory {
    override fun create(context: Context, parent: ViewGroup, adapter: FormAdapter): FormViewHolder {
        // Passing false for attachToRoot means the parent only supplies layout params. The view
        // stays detached for the caller to add.
        val view = LayoutInflater
                .from(context)
                .inflate(FooterLayoutIds.singleLinePage, parent, false)

        // The singleLinePage layout is paired with SingleLineViewHolder here.
        return SingleLineViewHolder(view, adapter)
    }
}
