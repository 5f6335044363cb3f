/*
 * Builds the page view holder for multi-line input. It inflates FooterLayoutIds.multiLinePage
 * against the given parent and wraps the view in a MultiLineViewHolder that gets the supplied
 * FormAdapter.
 */
package com.miririo.util.multipageformadapter.factory

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miririo.util.multipageformadapter.FooterLayoutIds
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.viewholder.FormViewHolder
import com.miririo.util.multipageformadapter.viewholder.MultiLineViewHolder

class MultiLinePageViewHolderFactory : ViewHolderFactory {
    override fun create(context: Context, parent: ViewGroup, adapter: FormAdapter): FormViewHolder {
        // Passing false for attachToRoot means the parent only supplies layout params. The view
        // stays detached for the caller to add.
        val view = LayoutInflater
                .from(context)
                .inflate(FooterLayoutIds.multiLinePage, parent, false)

        // The multiLinePage layout is paired with MultiLineViewHolder here.
        return MultiLineViewHolder(view, adapter)
    }
}
