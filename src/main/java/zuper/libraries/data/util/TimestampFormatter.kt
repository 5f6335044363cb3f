/*
 * Turns a local date-time into a UTC timestamp string with milliseconds and a trailing Z.
 */
package zuper.libraries.data.util

import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

object TimestampFormatter {
/**
 * Reads the time as device-local time. At UTC+2, 12:00 becomes 10:00:00.000Z.
 */
@JvmStatic
fun formatToUtc(dateTime: LocalDateTime): String {
    // The Z is a literal, and it is correct only because the value is shifted to UTC below.
    val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    val s = dateTime
        .atZone(ZoneId.systemDefault())
        .withZoneSameInstant(ZoneOffset.UTC)
        .format(formatter);
    return s;
}
}
