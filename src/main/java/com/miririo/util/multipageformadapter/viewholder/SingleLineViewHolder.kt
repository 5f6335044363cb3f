/*
 * Edits a free-text form answer in an EditText and keeps the bound FormItem's answer in step with
 * it. While the holder is attached, a flow of text changes, debounced by 250 ms and deduplicated,
 * writes each settled value to the item on the main thread, and detaching cancels that collection.
 * On the keyboard Next action it first copies the current text into the item, then checks the
 * required flag and the NUMBER, EMAIl or URL format, reporting failures through the adapter
 * callback. When the checks pass, it asks the adapter to scroll onward and decides whether to
 * consume the action. Focus changes report the focused position to the adapter, and onDisplay
 * focuses the field and opens the keyboard.
 */
package com.miririo.util.multipageformadapter.viewholder

import android.text.InputType
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.miririo.util.multipageformadapter.PageFormViewIds
import com.miririo.util.multipageformadapter.adapter.FormAdapter
import com.miririo.util.multipageformadapter.callback.InputMethodHelper
import com.miririo.util.multipageformadapter.callback.NoOpLogger
import com.miririo.util.multipageformadapter.item.FieldValidationType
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

open class SingleLineViewHolder(itemView: View, private val adapterB: FormAdapter): FormViewHolder(itemView, adapterB),
    View.OnFocusChangeListener{
    private val editText: EditText = itemView.findViewById(PageFormViewIds.edit_answer)

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and onDetach cancels only
     * the children, so the scope can be reused on the next attach.
     */
    private var scope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Each call starts a new collector in scope, which lives until onDetach cancels it.
     */
    private fun addTextWatcher(){
        editText.textChanges()
            .debounce(250)
            .map { it.toString() }
            .distinctUntilChanged()
            .onEach {
                // Writes into the holder's nullable formItem property, so nothing is stored if no
                // item is set.
                formItem?.setAnswer(it)
            }
            .catch {
                // Errors from upstream and from onEach are logged here, and collection then ends
                // until the next attach starts a new one.
                NoOpLogger.log("Exception: $it")
            }
            .launchIn(scope)
    }

    override fun bind(formItem: FormItem<*>){
        editText.onFocusChangeListener = this
        if(formItem.answer == null || formItem.answer!!.isBlank()){
            // An empty string rather than null is set, clearing any text left from a previously
            // bound item.
            editText.setText("")
        }else{
            editText.setText(formItem.answer)
        }
        when(formItem.validationType){
            FieldValidationType.NUMBER -> {
                editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL or InputType.TYPE_NUMBER_FLAG_SIGNED
            }
            FieldValidationType.EMAIl -> {
                editText.inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS or InputType.TYPE_CLASS_TEXT
            } else -> {
            editText.inputType = InputType.TYPE_CLASS_TEXT
        }
        }

        editText.hint = formItem.hint

        editText.setOnEditorActionListener(object : TextView.OnEditorActionListener{
            override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if(actionId == EditorInfo.IME_ACTION_NEXT){
                    // This copies the EditText text into the item right away, because the
                    // debounced watcher may not have written it yet.
                    onNextPressed()
                    // A required field left empty is reported through onRequiredAnswerMissing and focus
                    // stays put.
                    if(formItem.isRequired() && TextUtils.isEmpty(formItem.answer)){
                        adapterB.callback?.onRequiredAnswerMissing(adapterPosition,formItem)
                        return true
                    }

                    // Blank answers skip format checks, so an optional field left empty always
                    // passes.
                    if(formItem.validationType != null){
                        //validation check
                        if(!formItem.answer.isNullOrBlank()){
                            // The answer is trimmed before parsing, so " 42 " passes while "4a" is
                            // reported as invalid.
                            if(formItem.validationType == FieldValidationType.NUMBER
                                && formItem.answer?.trim()?.toDoubleOrNull() == null
                            ){
                                // A format failure is reported through onInvalidFormat, and the
                                // action is consumed.
                                adapterB.callback?.onInvalidFormat(adapterPosition,formItem)
                                return true
                            }else if(formItem.validationType == FieldValidationType.EMAIl){
                                if(!InputMethodHelper.isValidEmail(formItem.answer)){
                                    adapterB.callback?.onInvalidFormat(adapterPosition,formItem)
                                    return true
                                }
                            }else if(formItem.validationType == FieldValidationType.URL){
                                if(!InputMethodHelper.isValidUrl(formItem.answer)){
                                    adapterB.callback?.onInvalidFormat(adapterPosition,formItem)
                                    return true
                                }
                            }
                        }
                    }

                    // The adapter is asked to move on only after the required and format checks
                    // have passed.
                    adapter.scrollToNext(adapterPosition)

                    // In paging mode the Next action is always consumed once scrolling is
                    // requested.
                    if(adapterB.mode == FormAdapter.ADAPTER_TYPE_PAGING){
                        return true
                    }

                    // If the next visible item is not a single-line, multi-line or number input,
                    // the action is consumed so the keyboard does not move focus itself. If it is
                    // one of those types, or there is no next item, returning false lets the
                    // default Next handling run.
                    if(adapterPosition + 1 < adapterB.visibleItems.size && adapterB.visibleItems.get(adapterPosition + 1).viewType != FormAdapter.VIEW_TYPE_SINGLE_LINE
                        && adapterB.visibleItems.get(adapterPosition + 1).viewType != FormAdapter.VIEW_TYPE_MULTI_LINE
                        && adapterB.visibleItems.get(adapterPosition + 1).viewType != FormAdapter.VIEW_TYPE_NUMBER_INPUT
                    ) {
                        return true
                    }
                }
                // Actions other than Next are not consumed.
                return false
            }
        })
    }

    override fun onRecycled() {
        editText.clearFocus()
        // The keyboard is hidden using this holder's window token when the view is recycled.
        InputMethodHelper.hideKeyboard(adapter.context, itemView.windowToken)
    }

    override fun getNextButton(): View {
        return itemView.findViewById(PageFormViewIds.button_next)
    }

    override fun getPrevButton(): View {
        return itemView.findViewById(PageFormViewIds.button_previous)
    }

    override fun getSubmitButton(): View {
        return itemView.findViewById(PageFormViewIds.button_submit)
    }

    override fun getNavigationView(): View {
        return itemView.findViewById(PageFormViewIds.layout_navigation)
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if(hasFocus){
            // Only gaining focus is reported, and losing focus is ignored.
            adapterB.updateFocusedPosition(adapterPosition)
        }
    }

    override fun onNextPressed() {
        super.onNextPressed()
        // setAnswer is called only when the text differs from the stored answer, so an unchanged
        // value is not written again.
        if(formItem?.answer != editText.text.toString()){
            formItem?.setAnswer(editText.text.toString())
        }
    }

    override fun onSubmitPressed() {
        super.onSubmitPressed()
        if(formItem?.answer != editText.text.toString()){
            formItem?.setAnswer(editText.text.toString())
        }
    }

    override fun onAttach() {
        super.onAttach()
        // Text watching starts on attach and is paired with cancellation in onDetach.
        addTextWatcher()
    }

    override fun onDetach() {
        super.onDetach()
        scope.coroutineContext.cancelChildren()
    }

    override fun onRelease() {
    }

    override fun onDisplay() {
        editText.requestFocus()
        // The cursor goes to the end of the text, for example to offset 3 for "abc".
        editText.setSelection(editText.text.toString().length)
        InputMethodHelper.showKeyboard(editText)
    }
}
