/*
 * Turns a PickerMode into a small switch case number through its ordinal: caseByMode gives DATE 1,
 * TIME 2 and DATETIME 3, while timeCaseByMode gives TIME 1, DATETIME 2 and DATE 0.
 */
package com.miririo.util.view;

// Ordinal lookup tables for switches over ChipDateTimePicker.PickerMode
public final class ChipPickerModeSwitchMap {
    /**
     * Sized by values().length so any ordinal is in range; a constant with no entry reads as 0.
     */
    public static final int[] caseByMode = new int[ChipDateTimePicker.PickerMode.values().length];
    public static final int[] timeCaseByMode;

    static {
        caseByMode[ChipDateTimePicker.PickerMode.DATE.ordinal()] = 1;
        ChipDateTimePicker.PickerMode time = ChipDateTimePicker.PickerMode.TIME;
        caseByMode[time.ordinal()] = 2;
        ChipDateTimePicker.PickerMode dateTime = ChipDateTimePicker.PickerMode.DATETIME;
        caseByMode[dateTime.ordinal()] = 3;
        timeCaseByMode = new int[ChipDateTimePicker.PickerMode.values().length];
        timeCaseByMode[time.ordinal()] = 1;
        timeCaseByMode[dateTime.ordinal()] = 2;
    }
}
