/*
 * Builds the page view holder for multi-select input. It inflates FooterLayoutIds.multiSelectPage
 * against the given parent and wraps the view in a MultiChoiceHolder that gets the supplied
 * FormAdapter.
 */
package com.miririo.util.multipageformadapter.factory

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miririo.util.multipageformadapter.FooterLayoutIds
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.viewholder.FormViewHolder
import com.miririo.util.multipageformadapter.viewholder.MultiChoiceHolder

class MultiSelectPageViewHolderFactory : ViewHolderFactory {
    override fun create(context: Context, parent: ViewGroup, adapter: FormAdapter): FormViewHolder {
        // Passing false for attachToRoot means the parent only supplies layout params. The view
        // stays detached for the caller to add.
        val view = LayoutInflater
                .from(context)
                .inflate(FooterLayoutIds.multiSelectPage, parent, false)

        // The multiSelectPage layout is paired with MultiChoiceHolder here.
        return MultiChoiceHolder(view, adapter)
    }
}
