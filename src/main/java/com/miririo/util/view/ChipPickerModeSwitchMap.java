package com.miririo.util.view;

// Ordinal lookup tables for switches over ChipDateTimePicker.PickerMode
public final class ChipPickerModeSwitchMap {
    public static final int[] $SwitchMap$com$zuper$util$view$ChipDateTimePicker$Mode = new int[ChipDateTimePicker.PickerMode.values().length];
    /**
     * Second table for another switch: TIME maps to 1, DATETIME to 2, and DATE stays 0.
     */
    public static final int[] $SwitchMap$com$zuper$util$view$ChipDateTimePicker$Mode$;

    static {
        // Case numbers used by each switch must match these values. Indexing by ordinal keeps them
        // valid if the enum is reordered.
        $SwitchMap$com$zuper$util$view$ChipDateTimePicker$Mode[ChipDateTimePicker.PickerMode.DATE.ordinal()] = 1;
        ChipDateTimePicker.PickerMode time = ChipDateTimePicker.PickerMode.TIME;
        $SwitchMap$com$zuper$util$view$ChipDateTimePicker$Mode[time.ordinal()] = 2;
        ChipDateTimePicker.PickerMode dateTime = ChipDateTimePicker.PickerMode.DATETIME;
        $SwitchMap$com$zuper$util$view$ChipDateTimePicker$Mode[dateTime.ordinal()] = 3;
        $SwitchMap$com$zuper$util$view$ChipDateTimePicker$Mode$ = new int[ChipDateTimePicker.PickerMode.values().length];
        $SwitchMap$com$zuper$util$view$ChipDateTimePicker$Mode$[time.ordinal()] = 1;
        $SwitchMap$com$zuper$util$view$ChipDateTimePicker$Mode$[dateTime.ordinal()] = 2;
    }
}
