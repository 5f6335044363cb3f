/*
 * Form item distinguished only by view type 600, built via create.
 */
package com.miririo.util.multipageformadapter.item

class ImageItem private constructor() : FormItem<ImageItem>() {

    override val viewType: Int
        get() = 600

    companion object Factory {
        fun create(): ImageItem = ImageItem()
    }
}
