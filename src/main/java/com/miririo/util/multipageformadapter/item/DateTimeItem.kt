/*
 * Date-time form item with view type 503 that keeps separate date, time and combined date-time
 * patterns plus a day count, a day offset, a minute step and a range value. Each setter assigns
 * one field and returns this same instance, so calls chain after create. Until a setter runs, each
 * getter returns the default declared here.
 */
package com.miririo.util.multipageformadapter.item

class DateTimeItem private constructor() : FormItem<DateTimeItem>() {
    private var dateFormat: String = "yyyy-MM-dd"
    /**
     * In date-format pattern letters, hh is the 12-hour clock and a is the am/pm marker.
     */
    private var timeFormat: String = "hh:mm a"
    private var dateTimeFormat: String = "dd/MM/yyyy hh:mm a"
    private var maxDays: Int = 7
    private var dayOffset: Int = 1
    private var stepMinutes: Int = 60
    private var maxRange: Int = 7

    fun getMaxDays(): Int = maxDays

    fun getDateFormat(): String = dateFormat

    fun getDayOffset(): Int = dayOffset

    override val viewType: Int
        get() = 503

    fun getDateTimeFormat(): String = dateTimeFormat

    fun getMaxRange(): Int = maxRange

    fun getTimeFormat(): String = timeFormat

    fun getStepMinutes(): Int = stepMinutes

    fun setMaxDays(maxDays: Int): DateTimeItem {
        this.maxDays = maxDays
        return this
    }

    fun setDateFormat(dateFormat: String): DateTimeItem {
        this.dateFormat = dateFormat
        return this
    }

    fun setDateTimeFormat(dateTimeFormat: String): DateTimeItem {
        this.dateTimeFormat = dateTimeFormat
        return this
    }

    fun setMaxRange(maxRange: Int): DateTimeItem {
        this.maxRange = maxRange
        return this
    }

    fun setTimeFormat(timeFormat: String): DateTimeItem {
        this.timeFormat = timeFormat
        return this
    }

    companion object Factory {
        fun create(): DateTimeItem = DateTimeItem()
    }

}
