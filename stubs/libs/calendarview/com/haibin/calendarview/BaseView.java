// A stand-in for haibin CalendarView's BaseView, written from the app's calls: a drawn row or grid of days that reports taps and long presses.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

/** The paints and cell sizes its subclasses draw with; a tap on a cell selects its day, a long press reports it. */
public abstract class BaseView extends View {

    /**
     * Here the paints and the cell height keep the fixed colours and sizes set in the constructor,
     * whereas the library's day views take them from the CalendarView's attributes, such as its
     * text colours and calendar height.
     */
    protected Paint mCurMonthTextPaint = new Paint();
    protected Paint mOtherMonthTextPaint = new Paint();
    protected Paint mSchemePaint = new Paint();
    protected Paint mSelectedPaint = new Paint();
    protected Paint mSchemeTextPaint = new Paint();
    protected Paint mCurDayTextPaint = new Paint();
    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;

    CalendarView calendarView;
    List<Calendar> days;
    private float downX;
    private float downY;
    private boolean longPressed;
    private final Runnable longPress = () -> {
        longPressed = true;
        Calendar day = dayAt(downX, downY);
        if (day != null) {
            calendarView.onDayLongClick(day);
        }
    };

    public BaseView(Context context) {
        super(context);
        mItemHeight = Math.round(56 * context.getResources().getDisplayMetrics().density);
        float textSize = 14 * context.getResources().getDisplayMetrics().scaledDensity;
        Paint[] texts = {mCurMonthTextPaint, mOtherMonthTextPaint, mSchemeTextPaint, mCurDayTextPaint};
        int[] colors = {0xFF111111, 0xFFAAAAAA, 0xFF111111, 0xFF1E88E5};
        for (int i = 0; i < texts.length; i++) {
            texts[i].setAntiAlias(true);
            texts[i].setTextAlign(Paint.Align.CENTER);
            texts[i].setTextSize(textSize);
            texts[i].setColor(colors[i]);
        }
        mSchemePaint.setAntiAlias(true);
        mSchemePaint.setColor(0xFFFFB300);
        mSelectedPaint.setAntiAlias(true);
        mSelectedPaint.setStyle(Paint.Style.FILL);
        mSelectedPaint.setColor(Color.argb(80, 30, 136, 229));
    }

    /** Called before each draw, once the cell sizes are known. */
    protected void onPreviewHook() {
    }

    abstract int rows();

    /** Sets the cell sizes and the text baseline for a draw. */
    void measureCells() {
        mItemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - metrics.descent + (metrics.bottom - metrics.top) / 2;
        onPreviewHook();
    }

    boolean isSelected(Calendar day) {
        return day.equals(calendarView.getSelectedCalendar());
    }

    private Calendar dayAt(float x, float y) {
        int itemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / 7;
        if (itemWidth <= 0 || days == null) {
            return null;
        }
        int column = (int) ((x - getPaddingLeft()) / itemWidth);
        int row = (int) (y / mItemHeight);
        int index = row * 7 + column;
        return column >= 0 && column < 7 && index >= 0 && index < days.size() ? days.get(index) : null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), rows() * mItemHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                longPressed = false;
                postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                return true;
            case MotionEvent.ACTION_UP:
                removeCallbacks(longPress);
                Calendar day = dayAt(downX, downY);
                if (!longPressed && day != null) {
                    performClick();
                    calendarView.onDayClick(day);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(longPress);
                return true;
            default:
                return true;
        }
    }
}
