/*
 * Each constant takes a colour resource ID from the generated R class. Code can then name the
 * picker's default chip colours here instead of going through R.
 */
package com.miririo.util.view;

/**
 * Default colours of ChipDateTimePicker's chips.
 */
public final class ColorRes {
    public static final int actionColor = R.color.chip_action_color;
    public static final int chipTextColor = R.color.chip_text_color;
    public static final int chipStrokeColor = R.color.chip_stroke_color;
    public static final int selectedChipBackgroundColor = R.color.chip_selected_background_color;
    public static final int selectedChipTextColor = R.color.chip_selected_text_color;
}
