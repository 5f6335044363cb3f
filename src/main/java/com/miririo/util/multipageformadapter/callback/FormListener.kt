package com.miririo.util.multipageformadapter.callback

import com.miririo.util.multipageformadapter.item.FormItem

/**
 * Implementers must supply onTitleChanged, onOptionsChanged, onPageSelected and
 * onDescriptionChanged. The other callbacks have empty default bodies, so overriding them is
 * optional.
 */
interface FormListener {
    fun onTitleChanged(index: Int, title: String?)
    fun onOptionsChanged(index: Int, title: String?, options: List<FormItem<*>>)
    fun onPageSelected(index: Int, formItem: FormItem<*>)
    fun onFormItemAdded(index: Int, formItem: FormItem<*>) {}
    fun onFormItemUpdated(index: Int, formItem: FormItem<*>) {}
    fun onFormItemChanged(index: Int, formItem: FormItem<*>){}
    fun onFormItemRemoved(index: Int, formItem: FormItem<*>){}
    fun onFormItemMoved(index: Int, formItem: FormItem<*>){}
    fun onFileSelected(index: Int, formItem: FormItem<*>, filePath: String) {}
    fun onDescriptionChanged(index: Int, description: String?)
}
