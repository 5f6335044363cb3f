/*
 * Date form item with view type 501 that holds a date pattern, a day count and a day offset,
 * defaulting to yyyy-MM-dd, 7 and 1. Its setters assign one field and return this same instance so
 * calls can chain after create.
 */
package com.miririo.util.multipageformadapter.item

class DateItem private constructor() : FormItem<DateItem>() {
    private var dateFormat: String = "yyyy-MM-dd"
    private var maxDays: Int = 7
    private var dayOffset: Int = 1

    fun getMaxDays(): Int = maxDays

    fun getDateFormat(): String = dateFormat

    fun getDayOffset(): Int = dayOffset

    override val viewType: Int
        get() = 501

    fun setMaxDays(maxDays: Int): DateItem {
        this.maxDays = maxDays
        return this
    }

    fun setDateFormat(dateFormat: String): DateItem {
        this.dateFormat = dateFormat
        return this
    }

    companion object Factory {
        fun create(): DateItem = DateItem()
    }
}
