// A stand-in for haibin CalendarView's DefaultWeekView: the week row drawn when the layout names no week view.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

/** The day's number, a filled circle behind the selected day. */
final class DefaultWeekView extends WeekView {

    DefaultWeekView(Context context) {
        super(context);
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) / 3f, mSelectedPaint);
        return false;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine,
                calendar.isCurrentDay() ? mCurDayTextPaint : mCurMonthTextPaint);
    }
}
