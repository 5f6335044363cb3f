package com.miririo.util.multipageformadapter.callback

import com.miririo.util.multipageformadapter.item.FormItem

/**
 * Implementers must supply onNextPage, onItemValidated, onDependentItemsChanged and
 * onPreviousPage. The other callbacks have empty default bodies, so overriding them is
 * optional.
 */
interface FormListener {
    fun onNextPage(index: Int, answer: String?)
    fun onItemValidated(index: Int, answer: String?, items: List<FormItem<*>>)
    fun onDependentItemsChanged(index: Int, formItem: FormItem<*>)
    fun onValidationFailed(index: Int, formItem: FormItem<*>) {}
    fun onPickImage(index: Int, formItem: FormItem<*>) {}
    fun onRequiredAnswerMissing(index: Int, formItem: FormItem<*>){}
    fun onInvalidFormat(index: Int, formItem: FormItem<*>){}
    fun onScanRequested(index: Int, formItem: FormItem<*>){}
    fun onImageClicked(index: Int, formItem: FormItem<*>, filePath: String) {}
    fun onPreviousPage(index: Int, answer: String?)
}
