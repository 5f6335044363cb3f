/*
 * Time form item with view type 502 that stores a time pattern, a range value and a minute
 * interval. Only the pattern and the range have setters, and those return this instance for
 * chaining.
 */
package com.miririo.util.multipageformadapter.item

class TimeItem private constructor() : FormItem<TimeItem>() {
    /**
     * In date-format patterns, aa and a both render the am/pm marker.
     */
    private var timeFormat: String = "hh:mm aa"
    private var maxRange = 7
    private var intervalMinutes = 60

    fun getMaxRange(): Int = maxRange

    fun getTimeFormat(): String = timeFormat

    fun getIntervalMinutes(): Int = intervalMinutes

    override val viewType: Int
        get() = 502

    fun setMaxRange(maxRange: Int): TimeItem {
        this.maxRange = maxRange
        return this
    }

    fun setTimeFormat(timeFormat: String): TimeItem {
        this.timeFormat = timeFormat
        return this
    }

    companion object Factory {
        fun create(): TimeItem = TimeItem()
    }
}
