/*
 * Form item distinguished only by view type 101, built via create.
 */
package com.miririo.util.multipageformadapter.item

class NumberItem private constructor() : FormItem<NumberItem>() {

    override val viewType: Int
        get() = 101

    companion object Factory {
        fun create(): NumberItem = NumberItem()
    }
}
