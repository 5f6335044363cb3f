package com.miririo.util.multipageformadapter.viewholder

import android.view.View
import android.widget.EditText
import com.miririo.util.multipageformadapter.PageFormViewIds
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.callback.InputMethodHelper
import com.miririo.util.multipageformadapter.callback.NoOpLogger
import com.miririo.util.multipageformadapter.item.FormItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.widget.textChanges

/**
 * View holder for managing the multi-line view item of the form
 */
open class MultiLineViewHolder(private val itemView: View, private val adapterB: FormAdapter): FormViewHolder(itemView.rootView, adapterB), View.OnFocusChangeListener {

    private val editText = itemView.findViewById<EditText>(PageFormViewIds.edit_answer)

    /**
     * Runs on the main thread. SupervisorJob keeps one failed child from cancelling the scope. The
     * scope's children are cancelled in onDetach, which stops the watcher started in onAttach.
     */
    private var scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Attach and observe the changes on the [EditText] view via [debounce] after user stops typing
     */
    private fun addTextWatcher() {
        // Only text that has stayed unchanged for 250 ms reaches the item, so typing "abc" quickly
        // writes the answer once instead of three times.
        editText.textChanges()
            .debounce(250L)
            .map { it.toString() }
            .distinctUntilChanged()
            .onEach {
                // Before bind assigns formItem, emitted text is dropped.
                formItem?.apply {
                    setAnswer(it)
                }
            }
            .catch {
                // An exception thrown upstream or in onEach ends this collection, so no further
                // text is saved until the next onAttach.
                NoOpLogger.log("Exception: $it")
            }
            .launchIn(scope)
    }

    /**
     * Bind the item to the holder
     */
    override fun bind(formItem: FormItem<*>) {
        // Assigned before setText so that debounced writes go to the newly bound item.
        this.formItem = formItem
        // set the focus change listener
        editText.onFocusChangeListener = this@MultiLineViewHolder

        // Blank answers display as empty, e.g. "  " shows "".
        when {
            formItem.answer.isNullOrBlank() -> editText.setText("")
            else -> editText.setText(formItem.answer)
        }

        editText.hint = formItem.hint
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
        // Picks up text typed within the last 250 ms that the debounced watcher has not written
        // yet. It reassigns only when the text differs.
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
        scope.coroutineContext.cancelChildren()
    }

    /**
     * Set focus to EditText and show the keyboard
     */
    override fun onDisplay() {
        editText.requestFocus()
        // Places the caret after the last character, e.g. "hello" gives selection 5.
        editText.setSelection(editText.text.toString().length)
        InputMethodHelper.showKeyboard(editText)
    }

    /**
     * Nothing to release here
     */
    override fun onRelease() {}
}
