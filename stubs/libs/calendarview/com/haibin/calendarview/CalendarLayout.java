// A stand-in for haibin CalendarView's CalendarLayout, written from the app's calls: shows its CalendarView's month grid or week row above the content.
package com.haibin.calendarview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Holds a CalendarView above the content; expanded shows the month grid, shrunk the week row. It
 * starts as app:default_status says (expand, the default, or shrink).
 */
public class CalendarLayout extends LinearLayout {
    private boolean expanded;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int attr = context.getResources().getIdentifier("default_status", "attr", context.getPackageName());
        if (attrs != null && attr != 0) {
            TypedArray values = context.obtainStyledAttributes(attrs, new int[] {attr});
            expanded = values.getInt(0, 0) == 0;
            values.recycle();
        } else {
            expanded = true;
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setExpanded(expanded);
    }

    public boolean expand() {
        return setExpanded(true);
    }

    private boolean setExpanded(boolean expand) {
        boolean changed = expanded != expand;
        expanded = expand;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) {
                ((CalendarView) child).showMonthView(expand);
            }
        }
        return changed;
    }
}
