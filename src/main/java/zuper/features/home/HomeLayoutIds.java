/*
 * Gathers the home module's layout resource ids as int constants, with several layouts reachable
 * under more than one name. For example, ACTIVITY_BROADCAST_DETAIL, BROADCAST_DETAIL and home all
 * hold activity_broadcast_detail, so a caller using any of them inflates the same layout.
 */
package zuper.features.home;

/**
 * Layout resource ids of the home screens. Each layout stands under the names its callers use.
 */
public final class HomeLayoutIds {
    public static final int ACTIVITY_BROADCASTS = R.layout.activity_broadcasts;
    public static final int ACTIVITY_BROADCAST_DETAIL = R.layout.activity_broadcast_detail;
    public static final int BROADCAST_DETAIL = R.layout.activity_broadcast_detail;
    /**
     * home is the broadcast detail layout, not the dashboard; the dashboard layout is
     * ACTIVITY_DASHBOARD.
     */
    public static final int home = R.layout.activity_broadcast_detail;
    public static final int ACTIVITY_BROADCAST_HISTORY = R.layout.activity_broadcast_history;
    public static final int activityBroadcastHistory = R.layout.activity_broadcast_history;
    /**
     * activityBroadcastHistory and home_list equal ACTIVITY_BROADCAST_HISTORY.
     */
    public static final int home_list = R.layout.activity_broadcast_history;
    public static final int ACTIVITY_DASHBOARD = R.layout.activity_dashboard;
    public static final int ACTIVITY_NOTIFICATION = R.layout.activity_notification;
    public static final int notificationActivity = R.layout.activity_notification;
    public static final int BOTTOM_SHEET_IN_APP_UPDATE_DIALOG = R.layout.bottom_sheet_in_app_update_dialog;
    public static final int FRAGMENT_BROADCAST_ALERT = R.layout.fragment_broadcast_alert;
    public static final int broadcast = R.layout.fragment_broadcast_alert;
    public static final int ITEM_BROADCAST = R.layout.item_broadcast;
    /**
     * base_card and itemBroadcast equal ITEM_BROADCAST, and base_article below equals
     * ITEM_IMPORTANT_BROADCAST.
     */
    public static final int base_card = R.layout.item_broadcast;
    public static final int itemBroadcast = R.layout.item_broadcast;
    public static final int ITEM_IMPORTANT_BROADCAST = R.layout.item_important_broadcast;
    public static final int base_article = R.layout.item_important_broadcast;
    public static final int ITEM_IN_APP_UPDATE_PROGRESS_BAR = R.layout.item_in_app_update_progress_bar;
    public static final int ITEM_JOB_EMPTY_STATE_ACTIVITY_DASHBOARD = R.layout.item_job_empty_state_activity_dashboard;
    /**
     * itemSpace is the dashboard's empty jobs state layout.
     */
    public static final int itemSpace = R.layout.item_job_empty_state_activity_dashboard;
    /**
     * notificationItem is the only name here for item_notification.
     */
    public static final int notificationItem = R.layout.item_notification;
}
