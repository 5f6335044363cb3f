package zuper.features.timesheet;

/**
 * Quantity strings of a time-off duration.
 */
public final class EstimateLineItem {
    public static final int daysPlural = R.plurals.timesheet_days;
    public static final int hoursPlural = R.plurals.hours;
    public static final int minutesPlural = R.plurals.minutes;
}
