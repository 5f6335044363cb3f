package zuper.features.jobs.schedule;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

import com.haibin.calendarview.MonthView;

import java.util.Calendar;
import java.util.HashMap;

import zuper.features.jobs.JobsColors;
import zuper.features.jobs.JobsFonts;
import zuper.libraries.core.util.ViewUtils;

/**
 * simple month view
 */
public class SimpleMonthView extends MonthView {

    private Paint circlePaint = new Paint();
    private Paint holidayPaint = new Paint();
    private Paint selectedTextPaint = new Paint();
    private Paint jobPaint = new Paint();
    /**
     * Keys are local-midnight millis, built as in isHoliday and onDrawText(). A day gets a dot only when
     * its value is above 0.
     */
    private HashMap<Long, Integer> jobCounts = new HashMap<>();
    /**
     * These use the same local-midnight keys. A day counts as a holiday only when its key is
     * present and mapped to true.
     */
    private HashMap<Long, Boolean> holidays = new HashMap<>();
    private int radius;
    private Typeface typeface;
    private int dotOffset;
    private float dotRadius;

    public SimpleMonthView(Context context) {
        super(context);
        typeface = ResourcesCompat.getFont(getContext(), JobsFonts.calendar_font);

    }

    /**
     * java.util.Calendar months start at 0, so the month is shifted down by one. Milliseconds must
     * be zeroed too, because getInstance() carries the current millisecond and without this no key
     * would match.
     */
    private boolean isHoliday(com.haibin.calendarview.Calendar calendar) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay(), 0, 0, 0);
        calendar1.set(Calendar.MILLISECOND, 0);
        return (this.holidays.containsKey(calendar1.getTimeInMillis()) && this.holidays.get(calendar1.getTimeInMillis()));
    }

    /**
     * Returns the live map, so changes made through it affect which days get a dot.
     */
    public HashMap<Long, Integer> getCurrentJobCount() {
        return this.jobCounts;
    }

    @Override
    protected void onPreviewHook() {
        // The division runs first. With min(w, v) = 73 this gives 73 / 5 = 14, times 2 = 28, not
        // 29.
        radius = Math.min(mItemWidth, mItemHeight) / 5 * 2;
        mSchemePaint.setStyle(Paint.Style.STROKE);
        mSchemePaint.setTypeface(typeface);
        mCurMonthTextPaint.setTypeface(typeface);
        mOtherMonthTextPaint.setTypeface(typeface);
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(4);
        circlePaint.setColor(getResources().getColor(JobsColors.calendar_accent));
        jobPaint.setAntiAlias(true);
        jobPaint.setStyle(Paint.Style.FILL);
        jobPaint.setTextAlign(Paint.Align.CENTER);
        jobPaint.setColor(getResources().getColor(JobsColors.calendar_accent));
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
        // Dot sizes are set in dp: offset 3 and radius 2. In onDrawText() the dot centre sits three offsets
        // (about 9 dp) above the cell bottom.
        dotOffset = ViewUtils.INSTANCE.dpToPx(getContext(), 3);
        dotRadius = ViewUtils.INSTANCE.dpToPx(getContext(), 2);

    }


    /**
     * Stores the caller's map itself, not a copy, so later edits to it are seen by later draws. It
     * must not be null, since isHoliday calls containsKey on it.
     */
    public void setHolidays(HashMap<Long, Boolean> holidays) {
        this.holidays = holidays;
    }


    /**
     * Stores the caller's map itself, not a copy. It must not be null, since onDrawText() calls containsKey
     * on it.
     */
    public void setJobCount(HashMap<Long, Integer> jobCounts) {
        this.jobCounts = jobCounts;
    }

    @Override
    protected void onLoopStart(int x, int y) {

    }

    @Override
    protected void onDrawScheme(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y) {
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, radius, mSchemePaint);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // The fill is drawn first so the ring ends up on top of it.
        if (isHoliday(calendar))
            canvas.drawCircle(cx, cy, radius, holidayPaint);

        canvas.drawCircle(cx, cy, radius, circlePaint);
        return false;
    }

    @Override
    protected void onDrawText(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = y + mTextBaseLine;
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // Holidays always use the bold holiday text paint and ignore the day's month and hasScheme. The
        // fill is skipped when selected; onDrawSelected() in this class draws it together with the ring.
        if (isHoliday(calendar)) {
            if (!isSelected)
                canvas.drawCircle(cx, cy, radius, holidayPaint);
            canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY, selectedTextPaint);

        } else {
            // Today takes precedence over the month. The two branches differ only in which paint is
            // used for a day of the shown month.
            if (hasScheme) {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                        calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);

            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, baselineY,
                        calendar.isCurrentDay() ? mCurDayTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            }

        }
        // This is the same local-midnight key as in isHoliday. A missing day or a count of 0 draws
        // no dot.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(calendar.getYear(), calendar.getMonth() - 1, calendar.getDay(), 0, 0, 0);
        calendar1.set(Calendar.MILLISECOND, 0);
        if (jobCounts.containsKey(calendar1.getTimeInMillis()) && jobCounts.get(calendar1.getTimeInMillis()) > 0) {
            canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight - (dotOffset * 3), dotRadius, jobPaint);
        }
    }
}
