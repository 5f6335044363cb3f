// A stand-in for haibin CalendarView's CalendarView, written from the app's calls: a month pager and a week pager of day views.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.List;
import java.util.TimeZone;

/**
 * Shows the days of one month, or of one week (as its CalendarLayout says); a tap on a day, or
 * scrollToCurrent, selects it and tells the OnCalendarSelectListener, a long press tells the
 * OnCalendarLongClickListener. The layout may name the month and week view classes
 * (app:month_view, app:week_view), each built with its (Context) constructor.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        /**
         * Never called in this stub, which keeps no minimum or maximum date, while the library
         * calls it for a tapped day outside the range set on the view.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarLongClickListener {
        /**
         * Never called in this stub either, as it has no date range; the library calls it for a
         * long press on a day outside that range.
         */
        void onCalendarLongClickOutOfRange(Calendar calendar);

        void onCalendarLongClick(Calendar calendar);
    }

    /**
     * No method in this stub takes this listener, so onYearChange is never called, while the
     * library's setOnYearChangeListener registers one that hears when paging reaches another year.
     */
    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public interface OnViewChangeListener {
        void onViewChange(boolean isMonthView);
    }

    private static final long DAY_MILLIS = 86_400_000L;

    private final String monthViewClass;
    private final String weekViewClass;
    private final MonthViewPager monthPager;
    private final WeekViewPager weekPager;
    private OnCalendarSelectListener selectListener;
    private OnCalendarLongClickListener longClickListener;
    private boolean preventLongPressedSelected;
    private OnWeekChangeListener weekChangeListener;
    private OnViewChangeListener viewChangeListener;
    private Calendar selected;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        monthViewClass = stringAttr(context, attrs, "month_view");
        weekViewClass = stringAttr(context, attrs, "week_view");
        Calendar today = today();
        monthPager = new MonthViewPager(context, this);
        monthPager.setCurrentItem(MonthViewPager.positionOf(today), false);
        weekPager = new WeekViewPager(context, this);
        weekPager.setCurrentItem(WeekViewPager.positionOf(today), false);
        weekPager.setVisibility(GONE);
        weekPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (weekChangeListener != null) {
                    weekChangeListener.onWeekChange(weekPager.daysAt(position));
                }
            }
        });
        addView(monthPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(weekPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private static String stringAttr(Context context, AttributeSet attrs, String name) {
        int attr = context.getResources().getIdentifier(name, "attr", context.getPackageName());
        if (attrs == null || attr == 0) {
            return null;
        }
        TypedArray values = context.obtainStyledAttributes(attrs, new int[] {attr});
        String value = values.getString(0);
        values.recycle();
        return value;
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
    }

    /** Days since 1970-01-01 of the given day. */
    static long epochDay(int year, int month, int day) {
        java.util.Calendar utc = java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(year, month - 1, day);
        return Math.floorDiv(utc.getTimeInMillis(), DAY_MILLIS);
    }

    /** 0 for Sunday to 6 for Saturday. */
    static int dayOfWeek(long epochDay) {
        return (int) Math.floorMod(epochDay + 4, 7);
    }

    static Calendar dayOf(long epochDay) {
        java.util.Calendar utc = java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        utc.setTimeInMillis(epochDay * DAY_MILLIS);
        return new Calendar(utc.get(java.util.Calendar.YEAR), utc.get(java.util.Calendar.MONTH) + 1,
                utc.get(java.util.Calendar.DAY_OF_MONTH));
    }

    BaseView newMonthView() {
        return monthViewClass == null ? new DefaultMonthView(getContext()) : (BaseView) newView(monthViewClass);
    }

    BaseView newWeekView() {
        return weekViewClass == null ? new DefaultWeekView(getContext()) : (BaseView) newView(weekViewClass);
    }

    private Object newView(String className) {
        try {
            return Class.forName(className).getConstructor(Context.class).newInstance(getContext());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot build the calendar's view " + className, e);
        }
    }

    public int getCurDay() {
        return today().getDay();
    }

    public int getCurMonth() {
        return today().getMonth();
    }

    public int getCurYear() {
        return today().getYear();
    }

    public Calendar getSelectedCalendar() {
        return selected;
    }

    public MonthViewPager getMonthViewPager() {
        return monthPager;
    }

    public WeekViewPager getWeekViewPager() {
        return weekPager;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    /** With preventLongPressedSelected, a long press reports the day without selecting it. */
    public void setOnCalendarLongClickListener(OnCalendarLongClickListener listener, boolean preventLongPressedSelected) {
        this.longClickListener = listener;
        this.preventLongPressedSelected = preventLongPressedSelected;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        this.weekChangeListener = listener;
    }

    public void setOnViewChangeListener(OnViewChangeListener listener) {
        this.viewChangeListener = listener;
    }

    /** A selected day stays selected when another month or week is shown (paging never selects here). */
    public void setSelectSingleMode() {
    }

    /** Shows today's month and week and selects today. */
    public void scrollToCurrent() {
        select(today(), false);
    }

    /** Redraws the shown days, for the marks the day views draw. */
    public void update() {
        monthPager.redraw();
        weekPager.redraw();
    }

    void onDayClick(Calendar day) {
        select(day, true);
    }

    void onDayLongClick(Calendar day) {
        if (longClickListener == null) {
            return;
        }
        if (!preventLongPressedSelected) {
            select(day, true);
        }
        longClickListener.onCalendarLongClick(day);
    }

    /** Shows the month pager, or the week pager; tells the OnViewChangeListener when that changes. */
    void showMonthView(boolean monthView) {
        boolean changed = (monthPager.getVisibility() == VISIBLE) != monthView;
        monthPager.setVisibility(monthView ? VISIBLE : GONE);
        weekPager.setVisibility(monthView ? GONE : VISIBLE);
        if (changed && viewChangeListener != null) {
            viewChangeListener.onViewChange(monthView);
        }
    }

    private void select(Calendar day, boolean isClick) {
        selected = day;
        monthPager.setCurrentItem(MonthViewPager.positionOf(day), false);
        weekPager.setCurrentItem(WeekViewPager.positionOf(day), false);
        update();
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, isClick);
        }
    }
}
