package zuper.features.timesheet;

/**
 * Quantity strings of the time-off detail.
 */
public final class TimesheetPlurals {
    public static final int jobs = R.plurals.timesheet_jobs;
}
