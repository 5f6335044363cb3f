package com.miririo.util.view;

/**
 * Icons of ChipDateTimePicker's action chips.
 */
public final class DrawableRes {
    public static final int dateIcon = R.drawable.ic_chip_date;
    public static final int timeIcon = R.drawable.ic_chip_time;
}
