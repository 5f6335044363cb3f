package zuper.features.home;

/**
 * Colour resource ids of the notification list.
 */
public final class HomeColors {
    public static final int readBackground = R.color.notification_read_background;
    public static final int unreadBackground = R.color.notification_unread_background;
}
