/*
 * Form item reporting view type 2000; the private constructor means instances come only from
 * Factory.create.
 */
package zuper.features.shared.form.text

import zuper.features.shared.formitem.ReferenceFormItem

class TextAnswerItem private constructor() : ReferenceFormItem<TextAnswerItem>() {
    private val type = 2000

    override val viewType: Int
        get() = type

    companion object Factory {
        fun create(): TextAnswerItem {
            return TextAnswerItem()
        }
    }
}
