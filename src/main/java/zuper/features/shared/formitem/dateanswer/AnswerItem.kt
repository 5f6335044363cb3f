/*
 * Date-answer form item that reports view type 2003 to the form adapter; because its constructor
 * is private, instances come only from create().
 */
package zuper.features.shared.formitem.dateanswer

import zuper.features.shared.formitem.ReferenceFormItem

class AnswerItem private constructor() : ReferenceFormItem<AnswerItem>() {
    override val viewType: Int
        get() = 2003

    companion object AnswerItemFactory {
        fun create() = AnswerItem()

    }

}
