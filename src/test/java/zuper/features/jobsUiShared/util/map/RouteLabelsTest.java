/*
 * Checks the labels two map helpers produce with the Robolectric application's context:
 * DistanceFormatter turns metres into km or miles depending on a metric string, and
 * RouteGeometry.formatDuration turns seconds into hours and minutes.
 */
package zuper.features.jobsUiShared.util.map;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The distance and duration labels of a route's legs. */
@RunWith(RobolectricTestRunner.class)
public class RouteLabelsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void distanceIsInKilometresUnlessTheMetricNamesMiles() {
        assertEquals("5 km", DistanceFormatter.INSTANCE.format(context, "KILOMETERS", 5000));
        // 5000 m is about 3.107 miles, shown to one decimal. The mixed-case "Miles" still selects
        // miles.
        assertEquals("3.1 mi", DistanceFormatter.INSTANCE.format(context, "Miles", 5000));
    }

    @Test
    public void durationDropsLeftoverSecondsAndIsEmptyUnderAMinute() {
        // 3779 s is 1 h 2 min 59 s, and the seconds are dropped rather than rounded up to 3 min.
        assertEquals("1 hr 2 min", RouteGeometry.INSTANCE.formatDuration(context, 3720 + 59));
        assertEquals("1 hr", RouteGeometry.INSTANCE.formatDuration(context, 3600 + 30));
        assertEquals("", RouteGeometry.INSTANCE.formatDuration(context, 59));
    }
}
