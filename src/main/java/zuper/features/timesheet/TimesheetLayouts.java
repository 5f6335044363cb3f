/*
 * Gives each timesheet layout resource id one or more constant names. Many pairs and triples hold
 * the same R.layout value, so at runtime the names are interchangeable and code that compares ids
 * cannot tell which name was used.
 */
package zuper.features.timesheet;

/**
 * Layout resource ids of the timesheet screens. Each layout stands under the names its callers use.
 */
public final class TimesheetLayouts {
    public static final int activity_add_timeoff = R.layout.activity_add_timeoff;
    /**
     * Holds the same value as activity_add_timeoff. Because both are compile-time constants with
     * equal values, one switch statement cannot use both as case labels.
     */
    public static final int timesheet_entry = R.layout.activity_add_timeoff;
    public static final int activity_new_shift = R.layout.activity_new_shift;
    public static final int timesheet_toolbar = R.layout.activity_new_shift;
    public static final int activity_pending_timeoff = R.layout.activity_pending_timeoff;
    /**
     * Three names, activity_pending_timeoff, activityPendingTimeoff and timesheet_list, all
     * resolve to R.layout.activity_pending_timeoff.
     */
    public static final int activityPendingTimeoff = R.layout.activity_pending_timeoff;
    public static final int timesheet_list = R.layout.activity_pending_timeoff;
    public static final int activity_shifts = R.layout.activity_shifts;
    public static final int timesheet_calendar = R.layout.activity_shifts;
    public static final int activity_timeoff = R.layout.activity_timeoff;
    public static final int activityTimeoff = R.layout.activity_timeoff;
    /**
     * activity_timeoff, activityTimeoff and monthTimelineLayout share one layout id.
     */
    public static final int monthTimelineLayout = R.layout.activity_timeoff;
    public static final int activity_timesheet = R.layout.activity_timesheet;
    public static final int compactCalendarLayout = R.layout.activity_timesheet;
    public static final int bottom_sheet_timeoff_fragment = R.layout.bottom_sheet_timeoff_fragment;
    public static final int timeOffDetail = R.layout.bottom_sheet_timeoff_fragment;
    public static final int fragment_new_shift_update = R.layout.fragment_new_shift_update;
    public static final int timesheet_form_button = R.layout.fragment_new_shift_update;
    public static final int fragment_shift_detail = R.layout.fragment_shift_detail;
    public static final int timesheetFormLayout = R.layout.fragment_shift_detail;
    public static final int fragment_shift_preview = R.layout.fragment_shift_preview;
    /**
     * Holds the fragment_shift_preview id. ShiftPreviewBinding.bindWithComponent passes this
     * constant to ViewDataBinding.bind.
     */
    public static final int timesheetList = R.layout.fragment_shift_preview;
    /**
     * From here on, several constants point to a layout whose resource name differs from the
     * constant name: item_shift, timesheet_summary, item_timeline, item_text_header and
     * item_totals.
     */
    public static final int item_shift_activity_shifts = R.layout.item_shift;
    public static final int item_shift_fragment_shift_preview = R.layout.timesheet_summary;
    public static final int item_timeoff_activity_pending_timeoff = R.layout.item_timeoff_activity_pending_timeoff;
    public static final int timeOffItem = R.layout.item_timeoff_activity_pending_timeoff;
    public static final int item_timeoff_activity_timeoff = R.layout.item_timeoff_activity_timeoff;
    public static final int timeOffReadOnlyItem = R.layout.item_timeoff_activity_timeoff;
    /**
     * The three item_timesheet constants each name a different layout, so unlike the pairs above
     * they are not aliases of one another.
     */
    public static final int item_timesheet_activity_timesheet = R.layout.item_timeline;
    public static final int item_timesheet_header_activity_timesheet = R.layout.item_text_header;
    public static final int item_timesheet_stats_activity_timesheet = R.layout.item_totals;
}
