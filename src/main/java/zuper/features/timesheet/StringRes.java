/*
 * Gives the timesheet, shift and time-off code int aliases for string resource ids. Callers read
 * these fields instead of naming R.string entries themselves. Several aliases point at the same
 * resource, so they always show the same text.
 */
package zuper.features.timesheet;

/**
 * String resource ids of the timesheet, shift and time-off screens.
 */
public final class StringRes {
    public static final int approvedSubtitle = R.string.timesheet_approved_subtitle;
    public static final int approvedTitle = R.string.timesheet_approved_title;
    public static final int cancelTimeoffConfirm = R.string.timesheet_cancel_timeoff_confirm;
    public static final int cancelTimeoffDismiss = R.string.timesheet_cancel_timeoff_dismiss;
    public static final int cancelTimeoffMessage = R.string.timesheet_cancel_timeoff_message;
    public static final int cancelTimeoffTitle = R.string.timesheet_cancel_timeoff_title;
    public static final int dayDateFormat = R.string.timesheet_day_date_format;
    /**
     * Five names point at timesheet_error: this one, the next two, msgSomethingWentWrong and
     * msg_something_went_wrong. Editing that one string changes every error text reached through
     * any of them.
     */
    public static final int default_error = R.string.timesheet_error;
    public static final int error_message = R.string.timesheet_error;
    public static final int genericError = R.string.timesheet_error;
    /**
     * msg_invalid_shift_time below names this same resource. shift_duration_exceeded is a separate
     * string.
     */
    public static final int invalid_shift_time = R.string.timesheet_invalid_shift_time;
    public static final int jobCountMessage = R.string.timesheet_job_count_message;
    /**
     * loadingMessage and loading_message share this resource. loadingDialogTitle, loadingTitle and
     * loading_title share the title resource, so a dialog's loading text cannot differ from an
     * inline one while these stay aliased.
     */
    public static final int loadingDialogMessage = R.string.timesheet_loading_message;
    public static final int loadingDialogTitle = R.string.timesheet_loading_title;
    public static final int loadingMessage = R.string.timesheet_loading_message;
    public static final int loadingTitle = R.string.timesheet_loading_title;
    public static final int loading_message = R.string.timesheet_loading_message;
    public static final int loading_title = R.string.timesheet_loading_title;
    public static final int msgSomethingWentWrong = R.string.timesheet_error;
    public static final int msg_invalid_shift_time = R.string.timesheet_invalid_shift_time;
    public static final int msg_something_went_wrong = R.string.timesheet_error;
    public static final int noPendingTimeoffMessage = R.string.timesheet_no_pending_timeoff_message;
    public static final int noTimeoffsMessage = R.string.timesheet_no_timeoffs_message;
    public static final int offlineError = R.string.timesheet_offline_error;
    public static final int offlineRequestQueued = R.string.timesheet_offline_request_queued;
    public static final int pendingTimeoffTitle = R.string.timesheet_pending_timeoff_title;
    public static final int rejectedSubtitle = R.string.timesheet_rejected_subtitle;
    public static final int rejectedTitle = R.string.timesheet_rejected_title;
    public static final int shift_duration_exceeded = R.string.timesheet_shift_duration_exceeded;
    public static final int timeOffRequestedOn = R.string.timesheet_time_off_requested_on;
    public static final int timeoffCancelledSuccess = R.string.timesheet_timeoff_cancelled_success;
    public static final int timeoffLoadFailed = R.string.timesheet_timeoff_load_failed;
    public static final int timeoffRequestSent = R.string.timesheet_timeoff_request_sent;
    public static final int timeoffRequestUpdated = R.string.timesheet_timeoff_request_updated;
    public static final int timeoffTitle = R.string.timesheet_timeoff_title;
}
