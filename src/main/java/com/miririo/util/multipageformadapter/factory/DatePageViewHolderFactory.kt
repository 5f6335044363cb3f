/*
 * Builds the page view holder for dates. It inflates FooterLayoutIds.datePage against the given
 * parent and hands the view, with the FormAdapter, to a new DateViewHolder.
 */
package com.miririo.util.multipageformadapter.factory

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miririo.util.multipageformadapter.FooterLayoutIds
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.viewholder.DateViewHolder
import com.miririo.util.multipageformadapter.viewholder.FormViewHolder

class DatePageViewHolderFactory : ViewHolderFactory {
    override fun create(context: Context, parent: ViewGroup, adapter: FormAdapter): FormViewHolder {
        // Passing false for attachToRoot means the parent only supplies layout params. The view
        // stays detached for the caller to add.
        val view = LayoutInflater
                .from(context)
                .inflate(FooterLayoutIds.datePage, parent, false)

        // The datePage layout is paired with DateViewHolder here.
        return DateViewHolder(view, adapter)
    }
}
