/*
 * Gathers the string resource ids of the broadcast screens, the notifications and the auto
 * punch-out messages as int constants. Several strings appear under more than one name, and
 * callers can use any of them.
 */
package zuper.features.home;

/**
 * String resource ids of the broadcast, notification and auto punch-out texts.
 */
public final class BroadcastsStringIds {
    public static final int TITLE = R.string.broadcasts_title;
    public static final int broadcastHistoryTitle = R.string.broadcast_history_title;
    public static final int action_customer = R.string.broadcasts_action_customer;
    /**
     * viewCustomer and view_customer hold the same id as action_customer. The job and link groups
     * below follow the same pattern, three names for one string each.
     */
    public static final int viewCustomer = R.string.broadcasts_action_customer;
    public static final int view_customer = R.string.broadcasts_action_customer;
    public static final int action_job = R.string.broadcasts_action_job;
    public static final int viewJob = R.string.broadcasts_action_job;
    public static final int view_job = R.string.broadcasts_action_job;
    public static final int action_external_link = R.string.broadcasts_action_link;
    public static final int openLink = R.string.broadcasts_action_link;
    public static final int open_link = R.string.broadcasts_action_link;
    public static final int announcementSingular = R.string.broadcast_announcement_singular;
    public static final int announcementPlural = R.string.broadcast_announcement_plural;
    /**
     * The auto punch-out title and its success and failure messages are separate strings, so each
     * outcome can be worded apart.
     */
    public static final int autoPunchOutTitle = R.string.auto_punch_out_title;
    public static final int autoPunchOutSuccessMessage = R.string.auto_punch_out_success_message;
    public static final int autoPunchOutFailedMessage = R.string.auto_punch_out_failed_message;
    public static final int jobAccessUnavailable = R.string.job_access_unavailable;
}
