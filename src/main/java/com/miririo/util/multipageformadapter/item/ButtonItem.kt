package com.miririo.util.multipageformadapter.item

/**
 * The constructor is private, so instances come only from create().
 */
class ButtonItem private constructor() : FormItem<ButtonItem>() {

    override val viewType: Int
        get() = 101

    companion object Factory {
        fun create(): ButtonItem = ButtonItem()
    }
}
