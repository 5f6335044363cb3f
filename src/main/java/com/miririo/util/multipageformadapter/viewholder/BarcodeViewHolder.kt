/*
 * Edits a text answer for a barcode form item, with a scan button that passes scan requests to the
 * adapter's callback. Between onAttach and onDetach, typed text is debounced by 250 ms and written
 * into the bound formItem. Each attach builds a new coroutine scope for that collection, and each
 * detach cancels it. Next and submit presses also copy the current text into the item when it
 * differs, which covers edits still waiting inside the debounce window.
 */
package com.miririo.util.multipageformadapter.viewholder

import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import com.miririo.util.multipageformadapter.PageFormViewIds
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.callback.NoOpLogger
import com.miririo.util.multipageformadapter.item.FormItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import reactivecircus.flowbinding.android.widget.textChanges

@ExperimentalCoroutinesApi
@FlowPreview
open class BarcodeViewHolder(itemView: View, adapterB: FormAdapter) : FormViewHolder(itemView, adapterB) {
    private val answerEditText: EditText = itemView.findViewById(PageFormViewIds.edit_answer)
    private val scanButton: ImageButton = itemView.findViewById(PageFormViewIds.button_scan_barcode)
    /**
     * Replaced in onAttach, because a cancelled scope cannot launch new coroutines.
     */
    private var scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    override fun getNavigationView(): View? = itemView.findViewById(PageFormViewIds.layout_navigation)

    override fun getNextButton(): View? = itemView.findViewById(PageFormViewIds.button_next)

    override fun getPrevButton(): View? = itemView.findViewById(PageFormViewIds.button_previous)

    override fun getSubmitButton(): View? = itemView.findViewById(PageFormViewIds.button_submit)

    private fun addTextWatcher() {
        // Debounce emits only after 250 ms without a change, so typing "12" and then "123" within
        // that window writes only "123".
        answerEditText.textChanges()
            .debounce(250)
            .map { it.toString() }
            .onEach {
                // This is dropped when no item has been bound through bindFormItem yet.
                formItem?.setAnswer(it)
            }.catch {
                // The catch also covers errors from setAnswer in onEach, which sits upstream of
                // it, but the flow then completes, so typing is not saved again until the next
                // attach.
                NoOpLogger.log("Exception: $it")
            }.launchIn(scope)
    }

    override fun bind(formItem: FormItem<*>) {
        // Delegate scan button clicks to the adapter callback
        scanButton.setOnClickListener {
            // adapterPosition is read at click time, so it reflects the holder's current position
            // rather than its position at bind.
            adapter.callback?.onScanRequested(adapterPosition, formItem)
        }

        // Blank answers clear the field instead of showing whitespace, and if the holder is
        // attached the text watcher writes the shown text back after the debounce.
        if (formItem.answer.isNullOrBlank()) {
            answerEditText.setText("")
        } else {
            answerEditText.setText(formItem.answer)
        }

        answerEditText.hint = formItem.hint
    }

    override fun onRelease() {

    }

    override fun onNextPressed() {
        super.onNextPressed()
        // The comparison skips setAnswer, and with it the answer-changed callback, when the text
        // already matches.
        if (formItem?.answer != answerEditText.text.toString()) {
            formItem?.setAnswer(answerEditText.text.toString())
        }
    }

    override fun onSubmitPressed() {
        super.onSubmitPressed()
        if (formItem?.answer != answerEditText.text.toString()) {
            formItem?.setAnswer(answerEditText.text.toString())
        }
    }

    override fun onAttach() {
        super.onAttach()
        scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
        addTextWatcher()
    }

    override fun onDetach() {
        super.onDetach()
        // Cancelling the scope's job stops the text collection started in onAttach.
        scope.coroutineContext.cancel()
    }
}
