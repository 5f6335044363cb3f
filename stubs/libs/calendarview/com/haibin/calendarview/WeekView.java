// A stand-in for haibin CalendarView's WeekView, written from the app's calls: one week's row of days, drawn by a subclass.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/** Draws each day of its week through the subclass: the selection first, then the text. */
public abstract class WeekView extends BaseView {

    public WeekView(Context context) {
        super(context);
    }

    @Override
    int rows() {
        return 1;
    }

    protected abstract boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme);

    protected abstract void onDrawScheme(Canvas canvas, Calendar calendar, int x);

    protected abstract void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected);

    @Override
    protected void onDraw(Canvas canvas) {
        if (days == null) {
            return;
        }
        measureCells();
        for (int i = 0; i < days.size(); i++) {
            Calendar day = days.get(i);
            int x = getPaddingLeft() + i * mItemWidth;
            boolean selected = isSelected(day);
            if (selected) {
                onDrawSelected(canvas, day, x, false);
            }
            onDrawText(canvas, day, x, false, selected);
        }
    }
}
