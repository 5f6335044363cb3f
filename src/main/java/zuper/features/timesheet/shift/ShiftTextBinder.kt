/*
 * Top-level helpers format one of a shift's ISO date-times as a time of day and write it into a
 * TextView; Java callers reach them through the class ShiftTextBinder.
 */
@file:JvmName("ShiftTextBinder")

package zuper.features.timesheet.shift

import android.widget.TextView

import zuper.libraries.data.shift.Shift
import zuper.libraries.data_room.util.AppDateTimeUtils

fun setStartText(view: TextView, shift: Shift) {
    view.text = AppDateTimeUtils.formatTimeOfIso(shift.endDateTime)
}

fun setEndText(view: TextView, shift: Shift) {
    view.text = AppDateTimeUtils.formatTimeOfIso(shift.startDateTime)
}
