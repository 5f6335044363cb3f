package zuper.libraries.data_room.util;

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
}
