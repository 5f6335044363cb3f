/*
 * Keeps shared static date formatters and converts between epoch millis, Date objects and strings
 * in display, ISO-date, UTC-timestamp and server forms. The static initializer runs
 * initFormatters, which builds every formatter with a dd/MM/yyyy default and sets the UTC and
 * server formats to UTC. setDatePattern can later replace the display formats with one of three
 * day, month and year orders. Any method that reassigns formatters must finish with setAliases, so
 * the alias fields point at the same objects. Parse methods throw ParseException, whereas
 * toDisplayDate and toDisplayDateTime log the error and return their input.
 */
package zuper.libraries.data_room.util;

import android.content.Context;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.threeten.bp.Instant;
import timber.log.Timber;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;

public class DateUtils2 {

  /**
   * Bucket sizes for timeAgo: 60,000 ms per minute, 3,600,000 per hour and 86,400,000 per day.
   */
  private static final long MINUTE_MILLIS = 60000L;
  private static final long HOUR_MILLIS = 3600000L;
  private static final long DAY_MILLIS = 86400000L;

  // Pattern for local non ISO date
  public static String datePattern;

  // Non ISO Date Formats
  public static SimpleDateFormat dateTimeFormat;
  /**
   * Built with Locale.ROOT, so parseTime expects AM/PM markers whatever the device locale is.
   */
  public static SimpleDateFormat parseTimeFormat;
  public static SimpleDateFormat longDateFormat;
  public static SimpleDateFormat shortDayMonthFormat;
  public static SimpleDateFormat monthYearFormat;
  public static SimpleDateFormat dayNameFormat;
  public static DateFormat dateFormat;
  public static DateFormat timeFormat;

  // ISO Date Formats
  public static SimpleDateFormat time24Format;
  public static DateFormat utcIsoFormat;
  public static DateFormat serverDateTimeFormat;
  public static SimpleDateFormat isoDateFormat;

  // These date formats are acceptable
  public static final List<String> supportedPatterns =
          Arrays.asList("dd/MM/yyyy", "MM/dd/yyyy", "yyyy/MM/dd");
  /**
   * The same fixed-size list object as supportedPatterns under a second name; add or remove throws
   * UnsupportedOperationException.
   */
  public static final List<String> SUPPORTED_DATE_PATTERNS = supportedPatterns;

  // The names other callers use for the formatters above; setAliases keeps them the same objects.
  public static DateFormat displayDateFormat;
  public static SimpleDateFormat toolbarDateFormat;
  public static SimpleDateFormat apiDateFormat;
  public static SimpleDateFormat ISO_DATE_FORMAT;
  public static DateFormat utcDateFormat;
  public static DateFormat UTC_ISO_FORMAT;
  public static SimpleDateFormat DAY_NAME_FORMAT;

  /**
   * Copies the primary formatter references into the alias fields. If this were skipped after
   * initFormatters or setDatePattern, the aliases would keep pointing at the replaced formatters.
   */
  private static void setAliases() {
    displayDateFormat = dateFormat;
    toolbarDateFormat = longDateFormat;
    apiDateFormat = ISO_DATE_FORMAT = isoDateFormat;
    utcDateFormat = UTC_ISO_FORMAT = utcIsoFormat;
    DAY_NAME_FORMAT = dayNameFormat;
  }

  static {
    // Initialize with default pattern
    initFormatters();
  }

  /**
   * Compares era, year and day-of-year, so two calendars at different hours of the same date
   * match; each is read in its own time zone.
   */
  public static boolean isSameDay(Calendar cal1, Calendar cal2) {

    if (cal1 == null || cal2 == null) {
      throw new IllegalArgumentException("The dates must not be null");
    }

    return cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA)
            && cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR)
            && cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
  }

  /**
   * Both Dates are read in default-zone calendars, so local 23:30 and 00:10 the next morning count
   * as different days even though they are under an hour apart.
   */
  public static boolean isSameDay(Date date1, Date date2) {
    Calendar calendar1 = Calendar.getInstance();
    calendar1.setTime(date1);

    Calendar calendar2 = Calendar.getInstance();
    calendar2.setTime(date2);

    return isSameDay(calendar1, calendar2);
  }

  /**
   * When the check passes, every formatter is rebuilt with its default, and any pattern chosen
   * with setDatePattern is discarded.
   */
  public static void resetIfValidTimeZone(String tz) {
    if (TimeZone.getTimeZone(tz) != null) {
      initFormatters();
    }
  }

  /***************** String to date ************************/
  public static Date parseTime(String text) throws ParseException {
    // Only the parsed clock fields are kept and placed on today's date in the default zone; for
    // example, "02:30 PM" gives today at 14:30:00.000.
    Date timeOnly = parseTimeFormat.parse(text);
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.HOUR_OF_DAY, timeOnly.getHours());
    calendar.set(Calendar.MINUTE, timeOnly.getMinutes());
    calendar.set(Calendar.SECOND, timeOnly.getSeconds());
    calendar.set(Calendar.MILLISECOND, 0);
    return calendar.getTime();
  }

  /**
   * The 24-hour form of parseTime; for example, "14:30:15" gives today at 14:30:15.000.
   */
  public static Date parseTime24(String text) throws ParseException {
    Date timeOnly = time24Format.parse(text);
    Calendar calendar = Calendar.getInstance();
    calendar.set(Calendar.HOUR_OF_DAY, timeOnly.getHours());
    calendar.set(Calendar.MINUTE, timeOnly.getMinutes());
    calendar.set(Calendar.SECOND, timeOnly.getSeconds());
    calendar.set(Calendar.MILLISECOND, 0);
    return calendar.getTime();
  }

  /**
   * Reads a yyyy-MM-dd string and rewrites it in the current display order, which is dd/MM/yyyy by
   * default.
   */
  public static String formatIsoToDisplayDate(String date) throws ParseException {
    return dateFormat.format(parseIsoDate(date));
  }

  public static Date parseDateTime(String datetime) throws ParseException {
    return dateTimeFormat.parse(datetime);
  }

  public static Date parseIsoDate(String isoDate) throws ParseException {
    return isoDateFormat.parse(isoDate);
  }

  /**
   * Reads a UTC timestamp, then formats and re-parses it with dateTimeFormat in the default zone.
   * Because that pattern has no seconds, the result is the same instant cut down to the whole
   * minute.
   */
  public static Date toUtcDate(String date) throws ParseException {
    return dateTimeFormat.parse(dateTimeFormat.format(utcIsoFormat.parse(date)));
  }

  /**
   * A null pattern returns early. Matching ignores case. Each branch replaces only datePattern,
   * dateTimeFormat, dateFormat and longDateFormat, while an unmatched string changes nothing but
   * still reruns setAliases.
   */
  public static void setDatePattern(String pattern) {
    if (pattern == null) {
      return;
    }
    switch (pattern.toLowerCase()) {
      case "yyyy/mm/dd":
        datePattern = "yyyy/MM/dd";
        dateTimeFormat = new SimpleDateFormat("yyyy/MM/dd hh:mm aaa", Locale.getDefault());
        dateFormat = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        longDateFormat = new SimpleDateFormat("yyyy MMM d", Locale.getDefault());
        break;
      case "mm/dd/yyyy":
        datePattern = "MM/dd/yyyy";
        dateTimeFormat = new SimpleDateFormat("MM/dd/yyyy hh:mm aaa", Locale.getDefault());
        dateFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        longDateFormat = new SimpleDateFormat("MMM d yyyy", Locale.getDefault());
        break;
      case "dd/mm/yyyy":
        datePattern = "dd/MM/yyyy";
        dateTimeFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm aaa", Locale.getDefault());
        dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        longDateFormat = new SimpleDateFormat("d MMM yyyy", Locale.getDefault());
        break;
    }
    setAliases();
  }

  /**
   * Mutates and returns the same Calendar. An unmatched name leaves it unchanged, and a null name
   * throws from toLowerCase.
   */
  public static Calendar setDayOfWeek(Calendar calendar, String dayOfWeek) {
    switch (dayOfWeek.toLowerCase()) {
      case "monday":
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        break;
      case "tuesday":
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
        break;
      case "wednesday":
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
        break;
      case "thursday":
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
        break;
      case "friday":
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
        break;
      case "saturday":
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
        break;
      case "sunday":
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        break;
    }
    return calendar;
  }

  /**************** date to String ***********************/
  public static String formatDateTime(long millis) {
    return dateTimeFormat.format(millis);
  }

  /**
   * DateFormat.format(Object) takes the boxed long as milliseconds since the epoch.
   */
  public static String formatDate(long millis) {
    return dateFormat.format(millis);
  }

  /**
   * Parses as UTC, then formats in the default zone, so the clock time shown is shifted into local
   * time.
   */
  public static String formatTimeOfIso(String text) throws ParseException {
    return timeFormat.format(utcIsoFormat.parse(text));
  }

  public static String formatTime(Date date) {
    return timeFormat.format(date);
  }

  /**
   * time24Format has no zone set, so the result is the wall-clock time in the default zone.
   */
  public static String formatTime24(Long millis) {
    return time24Format.format(millis);
  }

  public static String formatIsoDate(long millis) {
    return isoDateFormat.format(millis);
  }

  public static String formatIsoDate(Date date) {
    return isoDateFormat.format(date);
  }

  /**
   * The input must be the full UTC timestamp form; a bare yyyy-MM-dd fails to parse and is
   * returned unchanged after logging.
   */
  public static String toDisplayDate(String isoDate) {
    try {
      return dateFormat.format(utcIsoFormat.parse(isoDate));
    } catch (ParseException e) {
      Timber.e(e);
    }
    return isoDate;
  }

  public static String toDisplayDateTime(String isoDateTime) {
    try {
      return dateTimeFormat.format(utcIsoFormat.parse(isoDateTime));
    } catch (ParseException e) {
      Timber.e(e);
    }
    return isoDateTime;
  }

  /**
   * Writes the yyyy-MM-dd'T'HH:mm:ss.SSS'Z' UTC form, not longDateFormat text.
   */
  public static String formatLongDate(long millis) {
    return utcIsoFormat.format(millis);
  }

  public static String formatLongDate(Date date) {
    return utcIsoFormat.format(date);
  }

  /**
   * Server text without T or milliseconds is read as UTC, then shown in the default zone with the
   * current date-time pattern.
   */
  public static String toDisplayDateTimeFromServer(String datetime) throws ParseException {
    return dateTimeFormat.format(serverDateTimeFormat.parse(datetime));
  }

  /*************** Helper Methods ***************************/
  public static Date now() {
    return Calendar.getInstance().getTime();
  }

  public static String nowIsoUtc() {
    return utcIsoFormat.format(now());
  }

  /**
   * Reads the ThreeTen backport clock and returns a boxed Long.
   */
  public static Long currentEpochMillis() {
    return Instant.now().toEpochMilli();
  }

  /**
   * Rebuilds every formatter from scratch. Machine formats use Locale.ROOT so their output doesn't
   * vary with the device locale, and display formats use the default locale. Ends with setAliases
   * so the aliases track the new objects.
   */
  private static void initFormatters() {
    datePattern = "dd/MM/yyyy"; // default pattern is dd/MM/yyyy
    isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT);
    dateTimeFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.getDefault());
    dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
    parseTimeFormat = new SimpleDateFormat("hh:mm a", Locale.ROOT);

    utcIsoFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ROOT);
    serverDateTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT);
    time24Format = new SimpleDateFormat("HH:mm:ss", Locale.ROOT);
    new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
    // The default uses the full month name (MMMM), while setDatePattern's branches use the
    // abbreviated MMM, so output differs even for the same dd/MM/yyyy order.
    longDateFormat = new SimpleDateFormat("d MMMM yyyy", Locale.getDefault());
    dayNameFormat = new SimpleDateFormat("EEEE", Locale.getDefault());
    shortDayMonthFormat = new SimpleDateFormat("d MMM", Locale.getDefault());
    monthYearFormat = new SimpleDateFormat("MMM yyyy", Locale.getDefault());

    // Only the next two formatters get UTC; every other one keeps the default zone captured when
    // it was constructed.
    TimeZone timeZone = TimeZone.getTimeZone("UTC");

    utcIsoFormat.setTimeZone(timeZone);
    serverDateTimeFormat.setTimeZone(timeZone);
    setAliases();
  }

  /**
   * Returns a new formatter on each call. parseCaseInsensitive must come before appendPattern so
   * that both "02:30 pm" and "02:30 PM" parse.
   */
  public static DateTimeFormatter createTimeFormatter() {
    final DateTimeFormatterBuilder builder = new DateTimeFormatterBuilder();
    builder.parseCaseInsensitive();
    builder.appendPattern("hh:mm a");
    return builder.toFormatter();
  }

  /**
   * Takes the device's short date pattern and splits it on the first separator found, checked in
   * the order dot, dash, slash. Each part is mapped by its first letter to dd, MM or yyyy, and the
   * parts are joined with slashes; for example, M/d/yy becomes MM/dd/yyyy. Any result without
   * three parts or outside supportedPatterns falls back to dd/MM/yyyy, as does a null datePattern
   * field.
   */
  public static String getLocalDatePattern(Context context) {
    if (datePattern != null) {
      java.text.DateFormat df = android.text.format.DateFormat.getDateFormat(context);
      String pattern = ((SimpleDateFormat) df).toPattern();
      if (pattern != null && !pattern.isEmpty()) {
        List<String> dateParts = new ArrayList<>();
        if (pattern.contains(".")) {
          dateParts = Arrays.asList(pattern.split("\\."));
        } else if (pattern.contains("-")) {
          dateParts = Arrays.asList(pattern.split("-"));
        } else if (pattern.contains("/")) {
          dateParts = Arrays.asList(pattern.split("/"));
        }
        if (dateParts.size() == 3) {
          // This local StringBuilder shadows the static datePattern field, so the field is never
          // changed here.
          StringBuilder datePattern = new StringBuilder();
          for (int i = 0; i < dateParts.size(); i++) {
            // Build pattern for date
            if (dateParts.get(i).toLowerCase().startsWith("d"))
              datePattern.append("dd");
            if (dateParts.get(i).toLowerCase().startsWith("m"))
              datePattern.append("MM");
            if (dateParts.get(i).toLowerCase().startsWith("y"))
              datePattern.append("yyyy");
            // A slash follows only the first two parts; a part starting with no d, m or y adds
            // nothing, so the result fails the supported check.
            if (i < 2) datePattern.append("/");
          }
          if (supportedPatterns.contains(datePattern.toString())) {
            return datePattern.toString();
          }
        }
      }
    }
    return "dd/MM/yyyy";
  }

  public static String getDatePattern() {
    return datePattern;
  }

  public static String getDateTimePattern() {
    return dateTimeFormat.toPattern();
  }

  /**
   * Maps Calendar.DAY_OF_WEEK values 1 to 7 (SUNDAY is 1) to the lowercase names that setDayOfWeek
   * accepts; any other value gives the literal text Wrong Day.
   */
  public static String getDayName(int day) {
    switch (day) {
      case 1:
        return "sunday";
      case 2:
        return "monday";
      case 3:
        return "tuesday";
      case 4:
        return "wednesday";
      case 5:
        return "thursday";
      case 6:
        return "friday";
      case 7:
        return "saturday";
      default:
        return "Wrong Day";
    }
  }

  public static boolean isAfterDay(Date first, Date second) {
    Calendar calA = Calendar.getInstance();
    calA.setTime(first);
    Calendar calB = Calendar.getInstance();
    calB.setTime(second);
    return isAfterDay(calA, calB);
  }

  /**
   * Strict by date, so the same day returns false. Era is checked, then year, then day-of-year, so
   * day 1 of a year is after day 365 of the year before.
   */
  public static boolean isAfterDay(Calendar cal1, Calendar cal2) {
    if (cal1.get(Calendar.ERA) < cal2.get(Calendar.ERA)) return false;
    if (cal1.get(Calendar.ERA) > cal2.get(Calendar.ERA)) return true;
    if (cal1.get(Calendar.YEAR) < cal2.get(Calendar.YEAR)) return false;
    if (cal1.get(Calendar.YEAR) > cal2.get(Calendar.YEAR)) return true;
    return cal1.get(Calendar.DAY_OF_YEAR) > cal2.get(Calendar.DAY_OF_YEAR);
  }

  /**
   * Hour, minute and second are zeroed in the default zone; MILLISECOND keeps its input value.
   */
  public static Date startOfDay(Long millis) throws ParseException {
    final Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(millis);
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    return calendar.getTime();
  }

  /**
   * isoDateFormat already parses to local midnight, so the resets here leave the time at
   * 00:00:00.000.
   */
  public static Date startOfDayFromIso(String iso8601Date) throws ParseException {
    final Date dateFromIso = parseIsoDate(iso8601Date);
    final Calendar calendar = Calendar.getInstance();
    calendar.setTimeInMillis(dateFromIso.getTime());
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    return calendar.getTime();
  }

  public static String timeAgo(Date serverDate) {
    long serverTime = serverDate.getTime();
    // Any value below 1,000,000,000,000 is taken as seconds, so 1,700,000,000 becomes
    // 1,700,000,000,000 ms.
    if (serverTime < 1000000000000L) {
      // if timestamp given in seconds, convert to millis
      serverTime *= 1000;
    }

    long now = Calendar.getInstance().getTime().getTime();
    if (serverTime > now || serverTime <= 0) {
      return "in the future";
    }

    // Buckets use integer division: 150,000 ms gives "2 minutes ago", 7,200,000 ms gives "2 hours
    // ago", and 50 hours gives "2 days ago".
    final long diff = now - serverTime;
    if (diff < MINUTE_MILLIS) {
      return "moments ago";
    } else if (diff < 2 * MINUTE_MILLIS) {
      return "a minute ago";
    } else if (diff < 60 * MINUTE_MILLIS) {
      return (diff / MINUTE_MILLIS) + " minutes ago";
    } else if (diff < 2 * HOUR_MILLIS) {
      return "an hour ago";
    } else if (diff < 24 * HOUR_MILLIS) {
      return (diff / HOUR_MILLIS) + " hours ago";
    } else if (diff < 48 * HOUR_MILLIS) {
      return "yesterday";
    } else {
      return (diff / DAY_MILLIS) + " days ago";
    }
  }
}
