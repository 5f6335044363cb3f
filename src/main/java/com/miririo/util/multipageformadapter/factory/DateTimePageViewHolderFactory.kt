/*
 * Builds the combined date and time page. It inflates FooterLayoutIds.dateTimePage against the
 * given parent and wraps the view in a DateTimePickerHolder that gets the supplied FormAdapter.
 */
package com.miririo.util.multipageformadapter.factory

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.miririo.util.multipageformadapter.FooterLayoutIds
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.viewholder.DateTimePickerHolder
import com.miririo.util.multipageformadapter.viewholder.FormViewHolder

class DateTimePageViewHolderFactory : ViewHolderFactory {
    override fun create(context: Context, parent: ViewGroup, adapter: FormAdapter): FormViewHolder {
        // Passing false for attachToRoot means the parent only supplies layout params. The view
        // stays detached for the caller to add.
        val view = LayoutInflater
                .from(context)
                .inflate(FooterLayoutIds.dateTimePage, parent, false)

        // The dateTimePage layout is paired with DateTimePickerHolder here.
        return DateTimePickerHolder(view, adapter)
    }
}
