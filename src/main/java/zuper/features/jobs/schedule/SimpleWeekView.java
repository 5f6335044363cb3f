/*
 * Draws each day cell of a one-row week calendar. A scheme day gets an outlined circle, and the
 * selected day gets an accent ring plus a holiday fill when it applies. The day number uses a
 * paint chosen by holiday, today, scheme and month, and a small dot goes under days with jobs.
 * Holidays and job counts arrive through setHolidays() and setJobCount() as maps keyed by
 * local-midnight millis, and isHoliday() and onDrawText() build the same key for each day. The
 * draw methods read the paints, radius and dot sizes that onPreviewHook() sets.
 */
package zuper.features.jobs.schedule;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.haibin.calendarview.WeekView;

import java.util.Calendar;
import java.util.HashMap;

import zuper.features.jobs.JobsColors;
import zuper.features.jobs.JobsFonts;
import zuper.libraries.core.util.ViewUtils;

/**
 * simple week view
 */
public class SimpleWeekView extends WeekView {

    private Paint circlePaint = new Paint();
    private Paint holidayPaint = new Paint();
    private Paint selectedTextPaint = new Paint();
    private Paint jobPaint = new Paint();
    /**
     * Keys are local-midnight millis, built as in isHoliday and onDrawText(). A day gets a dot only when
     * its count is above 0.
     */
    private HashMap<Long, Integer> jobCounts = new HashMap<>();

    /**
     * Keys are built the same way as for jobCounts. A day counts as a holiday only when its key is
     * present and mapped to true, and values must be non-null because isHoliday unboxes them.
     */
    private HashMap<Long, Boolean> holidays = new HashMap<>();
    /**
     * The scheme circle, selection ring and holiday fill all share this radius, so they line up.
     */
    private int radius;
    private int dotOffset;
    private float dotRadius;
    private Typeface typeface;

    public SimpleWeekView(Context context) {
        super(context);
        typeface = ResourcesCompat.getFont(getContext(), JobsFonts.calendar_font);

    }

    private boolean isHoliday(com.haibin.calendarview.Calendar calendar) {
        Calendar calendar1 = Calendar.getInstance();
        // Subtracting 1 converts to java.util.Calendar's 0-based month, treating the view's month
        // as 1-based, so a month of 3 is stored as field value 2 (March).
        calendar1.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay(), 0, 0, 0);
        // getInstance() carries the current time's milliseconds, and set(...) leaves them alone.
        // Zeroing them makes the key the exact local midnight the maps are keyed by; without it,
        // lookups would miss.
        calendar1.set(Calendar.MILLISECOND, 0);
        return (this.holidays.containsKey(calendar1.getTimeInMillis()) && this.holidays.get(calendar1.getTimeInMillis()));
    }

    /**
     * Returns the live map rather than a copy, so changes made through it show in later draws.
     */
    public HashMap<Long, Integer> getCurrentJobCount() {
        return this.jobCounts;
    }

    @Override
    protected void onPreviewHook() {
        // Integer division truncates before doubling. A 100 by 120 px cell gives 100/5*2 = 40, and
        // a 52 px short side gives 10*2 = 20, not 20.8.
        radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
        mSchemePaint.setTypeface(typeface);
        mCurMonthTextPaint.setTypeface(typeface);
        mOtherMonthTextPaint.setTypeface(typeface);
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.STROKE);
        // The stroke width is 4 raw pixels, not dp, unlike the dot sizes below.
        circlePaint.setStrokeWidth(4);
        circlePaint.setColor(getResources().getColor(JobsColors.calendar_accent));
        holidayPaint.setAntiAlias(true);
        holidayPaint.setStyle(Paint.Style.FILL);
        holidayPaint.setColor(getResources().getColor(JobsColors.holiday_background));
        selectedTextPaint.setAntiAlias(true);
        selectedTextPaint.setTextAlign(Paint.Align.CENTER);
        selectedTextPaint.setColor(getResources().getColor(JobsColors.holiday_text));
        selectedTextPaint.setTextSize(ViewUtils.INSTANCE.dpToPx(getContext(), 14));
        selectedTextPaint.setFakeBoldText(true);
        selectedTextPaint.setTypeface(typeface);
        mCurDayTextPaint.setColor(getResources().getColor(JobsColors.calendar_accent));
        mCurDayTextPaint.setTypeface(typeface);
        // Offset 3 dp and radius 2 dp, converted to pixels for the current screen density.
        dotOffset = ViewUtils.INSTANCE.dpToPx(getContext(), 3);
        dotRadius = ViewUtils.INSTANCE.dpToPx(getContext(), 2);
        jobPaint.setAntiAlias(true);
        jobPaint.setStyle(Paint.Style.FILL);
        jobPaint.setTextAlign(Paint.Align.CENTER);
        jobPaint.setColor(getResources().getColor(JobsColors.calendar_accent));

    }

    /**
     * Stores the caller's map itself. It must not be null, since isHoliday calls containsKey on
     * it.
     */
    public void setHolidays(HashMap<Long, Boolean> holidays) {
        this.holidays = holidays;
    }


    /**
     * Keeps the caller's map rather than a copy. It must not be null, because onDrawText() calls
     * containsKey on it.
     */
    public void setJobCount(HashMap<Long, Integer> jobCounts) {

        this.jobCounts = jobCounts;
    }


    @Override
    protected void onDrawScheme(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x) {
        // There is only one row, so the vertical centre is half the item height with no y offset,
        // and x is the cell's left edge.
        canvas.drawCircle(x + mItemWidth / 2, mItemHeight / 2, radius, mSchemePaint);


    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        if (isHoliday(calendar))
            canvas.drawCircle(cx, cy, radius, holidayPaint);
        canvas.drawCircle(cx, cy, radius, circlePaint);
        return false;
    }

    @Override
    protected void onDrawText(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        // mTextBaseLine serves directly as the y coordinate because the single row starts at the
        // top of the view.
        float baselineY = mTextBaseLine;
        int cx = x + mItemWidth / 2;
        int cy = mItemHeight / 2;
        // Holidays always use the bold holiday text paint. The fill is skipped when selected,
        // since onDrawSelected() in this class draws it.
        if (isHoliday(calendar)) {
            if (!isSelected)
                canvas.drawCircle(cx, cy, radius, holidayPaint);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, selectedTextPaint);

        } else {
            // Today wins over the month. hasScheme only changes the paint for a day of the shown month.
            if (hasScheme) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                        calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                        calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            }

        }

        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay(), 0, 0, 0);
        calendar1.set(Calendar.MILLISECOND, 0);
        // A missing key or a count of 0 or less draws no dot. Values must be non-null, because the
        // comparison unboxes them.
        if (jobCounts.containsKey(calendar1.getTimeInMillis()) && jobCounts.get(calendar1.getTimeInMillis()) > 0) {
            // The dot centre sits three offsets above the row's bottom edge; with a dotOffset of 9
            // px that is 27 px up.
            canvas.drawCircle(x + mItemWidth / 2, mItemHeight - (dotOffset * 3), dotRadius, jobPaint);
        }

    }
}
