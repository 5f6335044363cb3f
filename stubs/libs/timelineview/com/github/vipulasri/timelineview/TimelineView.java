// A stand-in for TimelineView (com.github.vipulasri:timelineview), written from the app's calls: a marker with a line above and below it.
package com.github.vipulasri.timelineview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * One row's piece of a vertical timeline: the marker in the middle, the start line above it and the
 * end line below it. The first row has no start line, the last no end line, a lone row neither.
 */
public class TimelineView extends View {

    /** The kinds of row, as {@link #getTimeLineViewType} gives them. */
    public static class LineType {
        public static final int NORMAL = 0;
        public static final int START = 1;
        public static final int END = 2;
        public static final int ONLYONE = 3;
    }

    private final Paint startLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint endLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable marker;
    private boolean drawStartLine = true;
    private boolean drawEndLine = true;
    private final int lineWidth;
    private final int markerSize;

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        lineWidth = Math.max(1, Math.round(2 * density));
        markerSize = Math.round(24 * density);
        startLinePaint.setColor(Color.GRAY);
        endLinePaint.setColor(Color.GRAY);
    }

    /** The kind of row at {@code position} in a list of {@code totalSize} rows. */
    public static int getTimeLineViewType(int position, int totalSize) {
        if (totalSize == 1) {
            return LineType.ONLYONE;
        } else if (position == 0) {
            return LineType.START;
        } else if (position == totalSize - 1) {
            return LineType.END;
        }
        return LineType.NORMAL;
    }

    /** Shows the lines that a row of this kind has. */
    public void initLine(int viewType) {
        drawStartLine = viewType != LineType.START && viewType != LineType.ONLYONE;
        drawEndLine = viewType != LineType.END && viewType != LineType.ONLYONE;
        invalidate();
    }

    public void setStartLineColor(int color, int viewType) {
        startLinePaint.setColor(color);
        initLine(viewType);
    }

    public void setEndLineColor(int color, int viewType) {
        endLinePaint.setColor(color);
        initLine(viewType);
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(markerSize + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(markerSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int centerX = getWidth() / 2;
        int top = (getHeight() - markerSize) / 2;
        int bottom = top + markerSize;
        if (drawStartLine) {
            canvas.drawRect(centerX - lineWidth / 2f, 0, centerX + lineWidth / 2f, top, startLinePaint);
        }
        if (drawEndLine) {
            canvas.drawRect(centerX - lineWidth / 2f, bottom, centerX + lineWidth / 2f, getHeight(), endLinePaint);
        }
        if (marker != null) {
            marker.setBounds(centerX - markerSize / 2, top, centerX + markerSize / 2, bottom);
            marker.draw(canvas);
        }
    }
}
