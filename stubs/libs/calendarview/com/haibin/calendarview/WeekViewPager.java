// A stand-in for haibin CalendarView's WeekViewPager: one page per week (Sunday to Saturday).
package com.haibin.calendarview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Week pages; page OFFSET is the week of Sunday 1970-01-04. */
public final class WeekViewPager extends DayPager {

    /** How many weeks page 0 lies before the week of 1970-01-04. */
    private static final int OFFSET = 5000;

    WeekViewPager(Context context, CalendarView calendarView) {
        super(context, calendarView);
    }

    static int positionOf(Calendar day) {
        long epochDay = CalendarView.epochDay(day.getYear(), day.getMonth(), day.getDay());
        return (int) Math.floorDiv(epochDay - 3, 7) + OFFSET;
    }

    @Override
    int count() {
        return 2 * OFFSET;
    }

    @Override
    int rows() {
        return 1;
    }

    @Override
    BaseView newPage() {
        return calendarView.newWeekView();
    }

    @Override
    List<Calendar> daysAt(int position) {
        long start = 3 + (long) (position - OFFSET) * 7;
        List<Calendar> days = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            days.add(CalendarView.dayOf(start + i));
        }
        return days;
    }
}
