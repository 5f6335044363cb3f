/*
 * Form item with view type 701, obtainable only through create because its constructor is private.
 */
package com.miririo.util.multipageformadapter.item

class BarcodeItem private constructor() : FormItem<BarcodeItem>() {

    override val viewType: Int
        get() = 701

    companion object Factory {
        fun create(): BarcodeItem = BarcodeItem()
    }
}
