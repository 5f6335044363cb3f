/*
 * Re-exports ChipDateTimePicker's styleable attribute array and each attribute's index from the
 * generated R class as constants. On Android, such an array is passed to obtainStyledAttributes,
 * and the TypedArray that comes back is read at these indices.
 */
package com.miririo.util.view;

/**
 * ChipDateTimePicker's attribute set and the index of each attribute in it.
 */
public final class StyleableRes {
    /**
     * This is the attribute array, not an index. Each index constant below counts a position in
     * this array, so an index is only meaningful against a TypedArray obtained with this same
     * array.
     */
    public static final int[] chipDateTimePicker = R.styleable.ChipDateTimePicker;
    public static final int selectedChipTextColor = R.styleable.ChipDateTimePicker_selectedChipTextColor;
    public static final int chipTextColor = R.styleable.ChipDateTimePicker_chipTextColor;
    public static final int actionColor = R.styleable.ChipDateTimePicker_actionColor;
    public static final int chipStrokeColor = R.styleable.ChipDateTimePicker_chipStrokeColor;
    public static final int selectedChipBackgroundColor = R.styleable.ChipDateTimePicker_selectedChipBackgroundColor;
    public static final int pickerMode = R.styleable.ChipDateTimePicker_pickerMode;
    public static final int dateStepSize = R.styleable.ChipDateTimePicker_dateStepSize;
    public static final int dateChipsCount = R.styleable.ChipDateTimePicker_dateChipsCount;
    public static final int timeStepSize = R.styleable.ChipDateTimePicker_timeStepSize;
    public static final int timeChipsCount = R.styleable.ChipDateTimePicker_timeChipsCount;
    public static final int allowOnlyFutureTime = R.styleable.ChipDateTimePicker_allowOnlyFutureTime;
    public static final int dateFormat = R.styleable.ChipDateTimePicker_dateFormat;
    public static final int timeFormat = R.styleable.ChipDateTimePicker_timeFormat;
    public static final int actionDateText = R.styleable.ChipDateTimePicker_actionDateText;
    public static final int actionTimeText = R.styleable.ChipDateTimePicker_actionTimeText;
    public static final int actionIconEnabled = R.styleable.ChipDateTimePicker_actionIconEnabled;
}
