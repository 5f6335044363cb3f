package zuper.libraries.data_room.util;

import org.threeten.bp.format.DateTimeFormatter;

import java.text.ParseException;
import java.util.Date;

/**
 * The date utilities under the name most callers use: DateUtils2's formatters and helpers, plus
 * the conversions below. Formatting follows the pattern chosen through setDatePattern.
 */
public class AppDateTimeUtils extends DateUtils2 {

  /**
   * Server UTC ISO text to local date-time text in the selected pattern.
   */
  public static String formatToLocalDateTime(String utcIsoDateTime) {
    return toDisplayDateTime(utcIsoDateTime);
  }

  /**
   * Epoch milliseconds to the server's UTC ISO text, e.g. 0 gives "1970-01-01T00:00:00.000Z".
   */
  public static String formatUtcDateTime(long millis) {
    return formatLongDate(millis);
  }

  public static String getSelectedDatePattern() {
    return getDatePattern();
  }

  public static String getSelectedDateTimePattern() {
    return getDateTimePattern();
  }

  public static DateTimeFormatter getSelectedTimeFormatter() {
    return createTimeFormatter();
  }

  public static String formatUtcDate(long millis) {
    return formatLongDate(millis);
  }

  /**
   * Server UTC ISO text, such as "2024-01-02T10:00:00.000Z", to its instant.
   */
  public static Date parseToUtcDate(String utcIsoDateTime) throws ParseException {
    return utcIsoFormat.parse(utcIsoDateTime);
  }

  public static Date parseToLocalDate(String utcIsoDateTime) throws ParseException {
    return parseToUtcDate(utcIsoDateTime);
  }

  public static Date parseDate(String utcIsoDateTime) throws ParseException {
    return parseToUtcDate(utcIsoDateTime);
  }

  public static long getCurrentUtcTimeInMs() {
    return currentEpochMillis();
  }

  public static String getCurrentUtcTime() {
    return nowIsoUtc();
  }

  public static Date getCurrentTime() {
    return now();
  }

  public static String formatTimeFormat(Date date) {
    return formatTime(date);
  }

  public static String formatTo12hrFormat(Date date) {
    return formatTime(date);
  }

  public static boolean isDateAfter(Date first, Date second) {
    return isAfterDay(first, second);
  }

  /**
   * An API date ("yyyy-MM-dd") to the local start of that day.
   */
  public static Date getStartTimeForDay(String isoDate) throws ParseException {
    return startOfDayFromIso(isoDate);
  }
}
