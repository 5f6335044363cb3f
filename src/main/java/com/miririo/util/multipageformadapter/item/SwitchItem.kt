package com.miririo.util.multipageformadapter.item

/**
 * The constructor is private, so instances come only from create().
 */
class SwitchItem private constructor() : FormItem<SwitchItem>() {

    override val viewType: Int
        get() = 600

    companion object Factory {
        fun create(): SwitchItem = SwitchItem()
    }
}
