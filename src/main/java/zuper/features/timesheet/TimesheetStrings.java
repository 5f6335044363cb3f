package zuper.features.timesheet;

/**
 * Quantity strings of the timesheet screen.
 */
public final class TimesheetStrings {
    public static final int hours = R.plurals.hours;
    public static final int minutes = R.plurals.minutes;
}
