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
     * Keys are local-midnight millis, built as in isHoliday and w(). A day gets a dot only when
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
        typeface = ResourcesCompat.b(getContext(), JobsFonts.calendar_font);

    }

    /**
     * java.util.Calendar months start at 0, so the month is shifted down by one. Milliseconds must
     * be zeroed too, because getInstance() carries the current millisecond and without this no key
     * would match.
     */
    private boolean isHoliday(com.haibin.calendarview.Calendar calendar) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(calendar.l(), calendar.f() - 1, calendar.d(), 0, 0, 0);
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
    protected void q() {
        // The division runs first. With min(w, v) = 73 this gives 73 / 5 = 14, times 2 = 28, not
        // 29.
        radius = Math.min(w, v) / 5 * 2;
        n.setStyle(Paint.Style.STROKE);
        n.setTypeface(typeface);
        h.setTypeface(typeface);
        i.setTypeface(typeface);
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
        r.setColor(getResources().getColor(JobsColors.calendar_accent));
        r.setTypeface(typeface);
        // Dot sizes are set in dp: offset 3 and radius 2. In w() the dot centre sits three offsets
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
     * Stores the caller's map itself, not a copy. It must not be null, since w() calls containsKey
     * on it.
     */
    public void setJobCount(HashMap<Long, Integer> jobCounts) {
        this.jobCounts = jobCounts;
    }

    @Override
    protected void p(int w, int h) {

    }

    @Override
    protected void u(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y) {
        canvas.drawCircle(x + w / 2, y + v / 2, radius, n);
    }

    @Override
    protected boolean v(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme) {
        int cx = x + w / 2;
        int cy = y + v / 2;
        // The fill is drawn first so the ring ends up on top of it.
        if (isHoliday(calendar))
            canvas.drawCircle(cx, cy, radius, holidayPaint);

        canvas.drawCircle(cx, cy, radius, circlePaint);
        return false;
    }

    @Override
    protected void w(Canvas canvas, com.haibin.calendarview.Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        float baselineY = y + this.x;
        int cx = x + w / 2;
        int cy = y + v / 2;
        // Holidays always use the bold holiday text paint and ignore o(), p() and hasScheme. The
        // fill is skipped when selected; v() in this class draws it together with the ring.
        if (isHoliday(calendar)) {
            if (!isSelected)
                canvas.drawCircle(cx, cy, radius, holidayPaint);
            canvas.drawText(String.valueOf(calendar.d()), cx, baselineY, selectedTextPaint);

        } else {
            // o() takes precedence over p(). The two branches differ only in which paint is used
            // when p() is true.
            if (hasScheme) {
                canvas.drawText(String.valueOf(calendar.d()), cx, baselineY,
                        calendar.o() ? r : calendar.p() ? p : this.i);

            } else {
                canvas.drawText(String.valueOf(calendar.d()), cx, baselineY,
                        calendar.o() ? r : calendar.p() ? h : this.i);
            }

        }
        // This is the same local-midnight key as in isHoliday. A missing day or a count of 0 draws
        // no dot.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.set(calendar.l(), calendar.f() - 1, calendar.d(), 0, 0, 0);
        calendar1.set(Calendar.MILLISECOND, 0);
        if (jobCounts.containsKey(calendar1.getTimeInMillis()) && jobCounts.get(calendar1.getTimeInMillis()) > 0) {
            canvas.drawCircle(x + w / 2, y + v - (dotOffset * 3), dotRadius, jobPaint);
        }
    }
}
