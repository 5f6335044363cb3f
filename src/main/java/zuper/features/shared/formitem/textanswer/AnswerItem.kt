/*
 * Text-answer form item that reports view type 2001 to the form adapter; because its constructor
 * is private, instances come only from create().
 */
package zuper.features.shared.formitem.textanswer

import zuper.features.shared.formitem.ReferenceFormItem

class AnswerItem private constructor() : ReferenceFormItem<AnswerItem>() {
    override val viewType: Int
        get() = 2001

    companion object AnswerItemFactory {
        fun create() = AnswerItem()

    }

}
