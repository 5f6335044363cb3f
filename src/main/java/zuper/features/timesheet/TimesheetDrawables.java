/*
 * Gives the time-off screens int aliases for drawable resource ids: a placeholder avatar, two
 * empty-state pictures and the status looks.
 */
package zuper.features.timesheet;

/**
 * Drawable resource ids of the time-off screens.
 */
public final class TimesheetDrawables {
    public static final int avatarPlaceholder = R.drawable.timesheet_avatar_placeholder;
    /**
     * Approved, pending and rejected each have a background, but only pending and rejected have an
     * icon here.
     */
    public static final int approvedBackground = R.drawable.timesheet_approved_background;
    public static final int emptyTimeoffImage = R.drawable.timesheet_empty_timeoff_image;
    public static final int noTimeoffData = R.drawable.timesheet_no_timeoff_data;
    public static final int pendingBackground = R.drawable.timesheet_pending_background;
    public static final int pendingIcon = R.drawable.timesheet_pending_icon;
    public static final int rejectedBackground = R.drawable.timesheet_rejected_background;
    public static final int rejectedIcon = R.drawable.timesheet_rejected_icon;
}
