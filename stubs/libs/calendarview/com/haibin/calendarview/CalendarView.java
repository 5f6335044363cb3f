// A stand-in for haibin CalendarView's CalendarView, written from the app's calls: a month grid of day cells.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows the days of one month; a tap on a day, or scrollToCurrent, selects it and tells the
 * OnCalendarSelectListener.
 */
public class CalendarView extends LinearLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private final GridLayout grid;
    private final TextView monthTitle;
    private OnCalendarSelectListener selectListener;
    private OnYearChangeListener yearChangeListener;
    private Calendar selected;
    private int shownYear;
    private int shownMonth;
    private boolean singleSelect;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        monthTitle = new TextView(context);
        monthTitle.setGravity(Gravity.CENTER);
        addView(monthTitle);
        grid = new GridLayout(context);
        grid.setColumnCount(7);
        addView(grid);
        Calendar today = today();
        showMonth(today.getYear(), today.getMonth());
    }

    private static Calendar today() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        return new Calendar(now.get(java.util.Calendar.YEAR), now.get(java.util.Calendar.MONTH) + 1,
                now.get(java.util.Calendar.DAY_OF_MONTH));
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

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.selectListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        this.yearChangeListener = listener;
    }

    /** A selected day stays selected when another month is shown. */
    public void setSelectSingleMode() {
        singleSelect = true;
    }

    public boolean isSingleSelectMode() {
        return singleSelect;
    }

    /** Shows today's month and selects today. */
    public void scrollToCurrent() {
        Calendar today = today();
        showMonth(today.getYear(), today.getMonth());
        select(today, false);
    }

    private void select(Calendar day, boolean isClick) {
        selected = day;
        showMonth(day.getYear(), day.getMonth());
        if (selectListener != null) {
            selectListener.onCalendarSelect(day, isClick);
        }
    }

    private void showMonth(int year, int month) {
        if (yearChangeListener != null && shownYear != 0 && shownYear != year) {
            yearChangeListener.onYearChange(year);
        }
        shownYear = year;
        shownMonth = month;
        monthTitle.setText(year + "-" + (month < 10 ? "0" : "") + month);
        grid.removeAllViews();
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(year, month - 1, 1);
        int blanks = first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
        for (int i = 0; i < blanks; i++) {
            grid.addView(new TextView(getContext()));
        }
        int days = first.getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
        for (int d = 1; d <= days; d++) {
            final Calendar day = new Calendar(year, month, d);
            TextView cell = new TextView(getContext());
            cell.setText(String.valueOf(d));
            cell.setGravity(Gravity.CENTER);
            cell.setPadding(12, 12, 12, 12);
            boolean isSelected = day.equals(selected);
            cell.setBackgroundColor(isSelected ? Color.parseColor("#1E88E5") : Color.TRANSPARENT);
            cell.setTextColor(isSelected ? Color.WHITE : Color.BLACK);
            cell.setOnClickListener(v -> select(day, true));
            grid.addView(cell);
        }
    }
}
