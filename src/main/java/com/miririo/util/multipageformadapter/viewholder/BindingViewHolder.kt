/*
 * Base for form holders whose layout comes from a data binding, using the binding's root view.
 */
package com.miririo.util.multipageformadapter.viewholder

import androidx.databinding.ViewDataBinding
import com.miririo.util.multipageformadapter.adapter.FormAdapter

abstract class BindingViewHolder<T: ViewDataBinding>(itemBinding: T, adapterA: FormAdapter): FormViewHolder(itemBinding.root, adapterA)
