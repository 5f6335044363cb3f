/*
 * Form item distinguished only by view type 200, made via create.
 */
package com.miririo.util.multipageformadapter.item

class TextItem private constructor() : FormItem<TextItem>() {

    override val viewType: Int
        get() = 200

    companion object Factory {
        fun create(): TextItem = TextItem()
    }
}
