package zuper.libraries.data_room.util;

/**
 * The name some callers import DateUtils2's formatters and helpers under.
 */
public class DateUtils extends DateUtils2 {
}
