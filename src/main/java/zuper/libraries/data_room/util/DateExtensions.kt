package zuper.libraries.data_room.util

import java.util.Date

// DateUtils2's conversions as the Kotlin screens call them; a missing date shows as "".

/** Server UTC ISO text to date and time in the selected pattern. */
fun String?.formatDateTime(): String = this?.let { DateUtils2.toDisplayDateTime(it) } ?: ""

/** Server UTC ISO text to a date in the selected pattern. */
fun String?.toDisplayDate(): String = this?.let { DateUtils2.toDisplayDate(it) } ?: ""

fun Date.formatTime(): String = DateUtils2.formatTime(this)
