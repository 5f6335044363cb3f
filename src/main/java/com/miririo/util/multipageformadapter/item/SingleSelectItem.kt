/*
 * Single-choice form item with view type 300 that holds option strings and one chosen position,
 * which starts at -1 until setSelectedIndex runs.
 */
package com.miririo.util.multipageformadapter.item

class SingleSelectItem private constructor() : FormItem<SingleSelectItem>() {
    private var options: ArrayList<String>? = null
    private var selectedIndex = -1

    fun getOptions(): ArrayList<String>? = options

    fun getSelectedIndex(): Int = selectedIndex

    override val viewType: Int
        get() = 300

    fun setOptions(options: List<String>): SingleSelectItem {
        // The options are copied into a new ArrayList, which detaches them from the caller's list.
        this.options = ArrayList(options)
        return this
    }

    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
    }

    companion object Factory {
        fun create(): SingleSelectItem = SingleSelectItem()
    }
}
