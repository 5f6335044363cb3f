/*
 * Extension helpers on Calendar that compare instants by their millisecond time and copy one
 * calendar's date into another.
 */
package zuper.libraries.core.util

import java.util.Calendar
import java.util.concurrent.TimeUnit

// Difference in days as an integer
fun Calendar.daysDifferenceFrom(toDate: Calendar): Int {
    val daysDifference = toDate.timeInMillis - timeInMillis
    // toDays truncates toward zero, so 36 hours gives 1 and minus 36 hours gives -1; the result is
    // positive when toDate is later.
    return TimeUnit.MILLISECONDS.toDays(daysDifference).toInt()
}

// Is this date after calendar
fun Calendar.isAfter(calendar: Calendar): Boolean {
    return timeInMillis > calendar.timeInMillis
}

fun Calendar.setYearMonthDayFrom(calendar: Calendar): Calendar {
    this.set(
        calendar.get(Calendar.YEAR),
        calendar.get(Calendar.MONTH),
        calendar.get(Calendar.DAY_OF_MONTH)
    )
    return this
}
