package com.miririo.util.multipageformadapter.item

/**
 * The constructor is private, so instances come only from create().
 */
class HeaderItem private constructor() : FormItem<HeaderItem>() {

    override val viewType: Int
        get() = 701

    companion object Factory {
        fun create(): HeaderItem = HeaderItem()
    }
}
