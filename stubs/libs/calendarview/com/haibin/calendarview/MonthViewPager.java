// A stand-in for haibin CalendarView's MonthViewPager: one page per month, from 1900 on.
package com.haibin.calendarview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Month pages: six weeks from the Sunday on or before the month's first day. */
public final class MonthViewPager extends DayPager {

    static final int MIN_YEAR = 1900;

    MonthViewPager(Context context, CalendarView calendarView) {
        super(context, calendarView);
    }

    static int positionOf(Calendar day) {
        return (day.getYear() - MIN_YEAR) * 12 + day.getMonth() - 1;
    }

    @Override
    int count() {
        return 300 * 12;
    }

    @Override
    int rows() {
        return 6;
    }

    @Override
    BaseView newPage() {
        return calendarView.newMonthView();
    }

    @Override
    List<Calendar> daysAt(int position) {
        int year = MIN_YEAR + position / 12;
        int month = position % 12 + 1;
        long first = CalendarView.epochDay(year, month, 1);
        long start = first - CalendarView.dayOfWeek(first);
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < 42; i++) {
            Calendar day = CalendarView.dayOf(start + i);
            day.setCurrentMonth(day.getMonth() == month);
            days.add(day);
        }
        return days;
    }
}
