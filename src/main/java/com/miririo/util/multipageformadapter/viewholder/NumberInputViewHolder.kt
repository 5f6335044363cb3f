package com.miririo.util.multipageformadapter.viewholder

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.miririo.util.multipageformadapter.PageFormViewIds
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.callback.InputMethodHelper
import com.miririo.util.multipageformadapter.callback.NoOpLogger
import com.miririo.util.multipageformadapter.item.FormItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.widget.textChanges

/**
 * View holder for managing the single-line number view item of the form
 */
open class NumberInputViewHolder(private val itemView: View, private val adapterB: FormAdapter): FormViewHolder(itemView.rootView, adapterB), View.OnFocusChangeListener {

    private val editText = itemView.findViewById<EditText>(PageFormViewIds.edit_answer)

    /**
     * Main-thread scope. Cancelling its context in onDetach stops the text watcher started in
     * onAttach.
     */
    private var scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Attach and observe the changes on the [EditText] view via [debounce] after user stops typing
     */
    private fun addTextWatcher() {
        // Only text that stays unchanged for 250 ms is written. There is no distinctUntilChanged,
        // so equal consecutive values are written again.
        editText.textChanges()
            .debounce(250L)
            .map { it.toString() }
            .onEach {
                // Text emitted while formItem is still null is dropped.
                formItem?.apply {
                    setAnswer(it)
                }
            }
            .catch {
                // An exception upstream or in onEach ends this collection until the next onAttach.
                NoOpLogger.log("Exception: $it")
            }
            .launchIn(scope)
    }

    /**
     * Bind the item to the holder
     */
    override fun bind(formItem: FormItem<*>) {
        // set the focus change listener
        editText.onFocusChangeListener = this@NumberInputViewHolder
        // set the focus listener
        editText.onFocusChangeListener = object: View.OnFocusChangeListener {
            // This listener replaces the one assigned just above, so this is the one the EditText
            // keeps. It reports the same focused position.
            override fun onFocusChange(view: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    adapterB.updateFocusedPosition(adapterPosition)
                }
            }

        }

        when {
            // Blank answers display as empty text.
            formItem.answer.isNullOrBlank() -> editText.setText("")
            else -> editText.setText(formItem.answer)
        }

        editText.hint = formItem.hint

        // use the editor action listener to listen for keyboard return button and move to the next item
        // if possible
        editText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                // The answer is saved before scrolling, so the current text is stored even if it
                // is still inside the debounce window.
                EditorInfo.IME_ACTION_NEXT -> {
                    onNextPressed()
                    adapter.scrollToNext(adapterPosition)
                    // In mode 1 the action is always consumed.
                    if (adapterB.mode == FormAdapter.ADAPTER_TYPE_PAGING) return@setOnEditorActionListener true
                    // The bounds check keeps the last item from indexing past visibleItems.
                    // Returning true consumes the action and stops the default next-focus
                    // handling. That happens only when the following item's viewType is not 100,
                    // 200 or 101.
                    if (adapterPosition + 1 < adapterB.visibleItems.size &&
                        (adapterB.visibleItems[adapterPosition + 1].viewType != FormAdapter.VIEW_TYPE_SINGLE_LINE) &&
                        (adapterB.visibleItems[adapterPosition + 1].viewType != FormAdapter.VIEW_TYPE_MULTI_LINE) &&
                        (adapterB.visibleItems[adapterPosition + 1].viewType != FormAdapter.VIEW_TYPE_NUMBER_INPUT)
                    ) {
                        true
                    } else false
                }
                else -> false
            }
        }
    }

    /**
     * When recycled hide the keyboard and clear focus
     */
    override fun onRecycled() {
        editText.clearFocus()
        InputMethodHelper.hideKeyboard(adapter.context, itemView.windowToken)
    }

    override fun getNextButton(): View = itemView.findViewById(PageFormViewIds.button_next)

    override fun getPrevButton(): View = itemView.findViewById(PageFormViewIds.button_previous)

    override fun getSubmitButton(): View = itemView.findViewById(PageFormViewIds.button_submit)

    override fun getNavigationView(): View = itemView.findViewById(PageFormViewIds.layout_navigation)

    /**
     * When focus changes ensure this is the current selected position
     */
    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            adapterB.updateFocusedPosition(adapterPosition)
        }
    }

    /**
     * Ensure the current answer is saved
     */
    override fun onNextPressed() {
        super.onNextPressed()
        // Writes text the debounced watcher may not have delivered yet, and only when it differs
        // from the stored answer.
        if (formItem?.answer != editText.text.toString()) {
            formItem?.setAnswer(editText.text.toString())
        }
    }

    /**
     * Ensure the current answer is saved
     */
    override fun onSubmitPressed() {
        super.onSubmitPressed()
        if (formItem?.answer != editText.text.toString()) {
            formItem?.setAnswer(editText.text.toString())
        }
    }

    /**
     * These 2 lifecycles are where we add the text listeners so that updates are made to the form and
     * not wasted on updating every keystroke
     */
    override fun onAttach() {
        super.onAttach()
        addTextWatcher()
    }

    override fun onDetach() {
        super.onDetach()
        scope.coroutineContext.cancel()
        scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    }

    /**
     * Set focus to EditText and show the keyboard
     */
    override fun onDisplay() {
        editText.requestFocus()
        // Places the caret at the end of the existing digits, e.g. "42" gives selection 2.
        editText.setSelection(editText.text.toString().length)
        InputMethodHelper.showKeyboard(editText)
    }

    /**
     * Nothing to release here
     */
    override fun onRelease() {}
}
