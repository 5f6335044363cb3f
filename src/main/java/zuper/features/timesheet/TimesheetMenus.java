package zuper.features.timesheet;

/**
 * Menu resource ids of the time-off screens.
 */
public final class TimesheetMenus {
    public static final int pendingTimeoff = R.menu.timesheet_pending_timeoff;
}
