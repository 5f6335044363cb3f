/*
 * A single-method contract that turns a context, a parent ViewGroup and a FormAdapter into a
 * FormViewHolder for one page type.
 */
package com.miririo.util.multipageformadapter.factory

import android.content.Context
import android.view.ViewGroup
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.viewholder.FormViewHolder

interface ViewHolderFactory {
    fun create(context: Context, parent: ViewGroup, adapter: FormAdapter): FormViewHolder
}
