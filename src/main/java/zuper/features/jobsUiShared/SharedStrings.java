/*
 * Names the string resources of the shared job views.
 */
package zuper.features.jobsUiShared;

/**
 * String resources of the shared job views.
 */
public final class SharedStrings {
    public static final int distanceKmFormat = R.string.shared_distance_km;
    public static final int distanceMilesFormat = R.string.shared_distance_miles;
    public static final int hoursFormat = R.string.shared_hours;
    public static final int minutesFormat = R.string.shared_minutes;
    /**
     * startTimeFormat, dueDateLabel and DUE_DATE all hold shared_due_date, so editing that string
     * changes all three.
     */
    public static final int startTimeFormat = R.string.shared_due_date;
    public static final int dueDateLabel = R.string.shared_due_date;
    public static final int DUE_DATE = R.string.shared_due_date;
}
