/*
 * Base holder for one entry of a form adapter. At construction it sizes the item view from the
 * adapter mode. bindFormItem stores the item and registers this holder as its answer callback, so
 * answer changes reach the adapter with the holder's current position. Clicks on the navigation
 * buttons run a subclass hook and then ask the adapter to scroll or validate. updateButtons
 * chooses which buttons are shown or enabled and attaches this holder as their click listener,
 * while subclasses supply the button views and lifecycle hooks.
 */
package com.miririo.util.multipageformadapter.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.miririo.util.multipageformadapter.PageFormViewIds
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.callback.AnswerUpdateCallback
import com.miririo.util.multipageformadapter.item.FormItem
import androidx.core.view.isVisible

abstract class FormViewHolder(itemView: View, val adapter: FormAdapter) : RecyclerView.ViewHolder(itemView), AnswerUpdateCallback, View.OnClickListener {
    // Common Fields
    val titleView: TextView? = itemView.findViewById(PageFormViewIds.text_title)
    val subtitleView: TextView? = itemView.findViewById(PageFormViewIds.text_subtitle)
    val hintView: TextView? = itemView.findViewById(PageFormViewIds.text_hint)
    val dividerView: View? = itemView.findViewById(PageFormViewIds.divider)
    /**
     * Only bindFormItem sets this; bind does not.
     */
    var formItem: FormItem<*>? = null

    open fun onAttach() {

    }

    open fun onDetach() {

    }

    abstract fun getNavigationView(): View?
    abstract fun getNextButton(): View?
    abstract fun getPrevButton(): View?
    abstract fun getSubmitButton(): View?

    init {
        // Wrap content height in list mode, match parent otherwise
        if (adapter.mode == FormAdapter.ADAPTER_TYPE_LIST) {
            // The inflated view must already carry layout params, because they are changed in
            // place and then reassigned so the new height takes effect.
            itemView.layoutParams = itemView.layoutParams.apply {
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        } else {
            itemView.layoutParams = itemView.layoutParams.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
    }

    fun bindFormItem(formItem: FormItem<*>) {
        this.formItem = formItem
        formItem.setAnswerUpdateCallback(this)
    }

    abstract fun bind(formItem: FormItem<*>)

    /**
     * Forwards answer updates of this item to the adapter.
     */
    override fun onAnswerChanged() {
        // adapterPosition is evaluated when the answer changes, not when the item was bound.
        adapter.onAnswerUpdated(adapterPosition, "")
    }

    open fun onRecycled() {

    }

    open fun onDisplay() {

    }

    abstract fun onRelease()

    override fun onClick(v: View?) {
        v?.let {
            val id = v.id
            // Buttons are matched by view id, and the subclass hook runs before scrolling so
            // pending edits are saved first.
            if (getNextButton()?.id == id) {
                onNextPressed()
                adapter.scrollToNext(adapterPosition)
            } else if (getPrevButton()?.id == id) {
                adapter.scrollToPrevious(adapterPosition)
            } else if (getSubmitButton()?.id == id) {
                onSubmitPressed()
                adapter.validateItemAt(adapterPosition)
            }

        }
    }

    open fun onNextPressed() {

    }

    open fun onSubmitPressed() {

    }

    fun updateButtons() {
        // A holder that is not editable only hides its navigation view and gets no click
        // listeners.
        if (!adapter.editable) {
            // Not editable
            getNavigationView()?.let { it.isVisible = false }
        }


        if (adapter.editable) {
            // Disable previous button on the first item, enable it otherwise
            if (adapterPosition == 0) {
                // No listener is attached here, so the disabled first-item button does nothing.
                getPrevButton()?.isEnabled = false
            } else {
                getPrevButton()?.isEnabled = true
                getPrevButton()?.setOnClickListener(this)
            }
        }

        if (adapter.editable) {
            // Show submit instead of next on the last item
            if (adapterPosition == adapter.visibleItems.size - 1) {
                getSubmitButton()?.visibility = View.VISIBLE
                getNextButton()?.visibility = View.GONE
                getSubmitButton()?.setOnClickListener(this)
            } else {
                getSubmitButton()?.visibility = View.GONE
                getNextButton()?.visibility = View.VISIBLE
                getNextButton()?.setOnClickListener(this)
            }
        }
    }
}
