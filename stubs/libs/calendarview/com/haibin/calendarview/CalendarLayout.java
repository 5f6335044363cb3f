// A stand-in for haibin CalendarView's CalendarLayout, written from the app's calls: shows or hides the month grid.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** Holds a CalendarView above the content; expanded shows the grid, shrunk hides it. */
public class CalendarLayout extends LinearLayout {
    private boolean expanded = true;

    public CalendarLayout(Context context) {
        this(context, null);
    }

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public boolean expand() {
        return setExpanded(true);
    }

    public boolean shrink() {
        return setExpanded(false);
    }

    public boolean isExpand() {
        return expanded;
    }

    private boolean setExpanded(boolean expand) {
        boolean changed = expanded != expand;
        expanded = expand;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof CalendarView) {
                child.setVisibility(expand ? VISIBLE : GONE);
            }
        }
        return changed;
    }
}
