package zuper.libraries.data_room.util;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;
import java.util.TimeZone;

import zuper.libraries.data.prefs.AppPreferences;

/**
 * The app applies the date pattern stored in the preferences at start (DateUtils2.setDatePattern
 * with AppPreferences.getDateFormat); display text then follows it and parses back, while the
 * server's UTC text stays fixed.
 */
@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    private TimeZone zone;

    @Before
    public void setUp() {
        zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        Locale.setDefault(Locale.US);
        DateUtils2.resetIfValidTimeZone("Asia/Kolkata");
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
        DateUtils2.resetIfValidTimeZone(zone.getID());
    }

    @Test
    public void storedPatternFormatsAndParses() throws Exception {
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        prefs.setDateFormat("mm/dd/yyyy");
        DateUtils2.setDatePattern(prefs.getDateFormat());

        assertEquals("MM/dd/yyyy", AppDateTimeUtils.getSelectedDatePattern());
        // 20:15 UTC is 01:45 the next day in India.
        String utc = "2024-03-05T20:15:00.000Z";
        assertEquals("03/06/2024", DateUtils2.toDisplayDate(utc));
        assertEquals("03/06/2024 01:45 AM", AppDateTimeUtils.formatToLocalDateTime(utc));
        assertEquals("03/06/2024", DateUtils2.displayDateFormat.format(DateUtils2.displayDateFormat.parse("03/06/2024")));
        long millis = AppDateTimeUtils.parseToUtcDate(utc).getTime();
        assertEquals(utc, AppDateTimeUtils.formatUtcDate(millis));
        assertEquals("2024-03-06", DateUtils.formatIsoDate(millis));

        // An unknown stored value keeps the pattern in force; text that is not UTC ISO comes back as it is.
        DateUtils2.setDatePattern("dd.MM.yy");
        assertEquals("03/06/2024", DateUtils2.toDisplayDate(utc));
        assertEquals("tomorrow", DateUtils2.toDisplayDate("tomorrow"));
    }
}
