/*
 * Form item whose only distinction is view type 100; instances come from create.
 */
package com.miririo.util.multipageformadapter.item

class EditTextItem private constructor() : FormItem<EditTextItem>() {

    override val viewType: Int
        get() = 100

    companion object Factory {
        fun create(): EditTextItem = EditTextItem()
    }

}
