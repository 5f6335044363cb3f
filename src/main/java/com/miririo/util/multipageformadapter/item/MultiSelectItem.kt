/*
 * Multi-choice form item with view type 400 that holds a list of option strings and a list of
 * chosen positions, empty by default.
 */
package com.miririo.util.multipageformadapter.item

class MultiSelectItem private constructor() : FormItem<MultiSelectItem>() {
    private var options: ArrayList<String>? = null
    private var selectedIndices: List<Int> = ArrayList()

    fun getOptions(): ArrayList<String>? = options

    fun getSelectedIndices(): List<Int> = selectedIndices

    override val viewType: Int
        get() = 400

    fun setOptions(options: List<String>): MultiSelectItem {
        // The options are copied into a new ArrayList, so later changes to the caller's list don't
        // alter them.
        this.options = ArrayList(options)
        return this
    }

    fun setSelectedIndices(selectedIndices: List<Int>) {
        this.selectedIndices = selectedIndices
    }

    companion object Factory {
        fun create(): MultiSelectItem = MultiSelectItem()
    }
}
