/*
 * Holds four int resource ids: two fixed integer values and two taken from R.color entries.
 */
package zuper.features.jobsUiShared;

public final class StringResIds {

    public static final int check_your_connection = 2131099687;

    public static final int knob_desc = 2131100058;

    public static final int timelineLineColor = R.color.light_gray;

    public static final int timeMarkerColor = R.color.shared_time_marker;

}
