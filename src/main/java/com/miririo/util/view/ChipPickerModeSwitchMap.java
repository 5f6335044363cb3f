package com.miririo.util.view;

// Ordinal lookup tables for switches over ChipDateTimePicker.Mode
public final class ChipPickerModeSwitchMap {
    public static final int[] $SwitchMap$com$zuper$util$view$ChipDateTimePicker$Mode = new int[ChipDateTimePicker.Mode.values().length];
    /**
     * Second table for another switch: TIME maps to 1, DATETIME to 2, and DATE stays 0.
     */
    public static final int[] $SwitchMap$com$zuper$util$view$ChipDateTimePicker$Mode$;

    static {
        // Case numbers used by each switch must match these values. Indexing by ordinal keeps them
        // valid if the enum is reordered.
        $SwitchMap$com$zuper$util$view$ChipDateTimePicker$Mode[ChipDateTimePicker.Mode.DATE.ordinal()] = 1;
        ChipDateTimePicker.Mode time = ChipDateTimePicker.Mode.TIME;
        $SwitchMap$com$zuper$util$view$ChipDateTimePicker$Mode[time.ordinal()] = 2;
        ChipDateTimePicker.Mode dateTime = ChipDateTimePicker.Mode.DATETIME;
        $SwitchMap$com$zuper$util$view$ChipDateTimePicker$Mode[dateTime.ordinal()] = 3;
        $SwitchMap$com$zuper$util$view$ChipDateTimePicker$Mode$ = new int[ChipDateTimePicker.Mode.values().length];
        $SwitchMap$com$zuper$util$view$ChipDateTimePicker$Mode$[time.ordinal()] = 1;
        $SwitchMap$com$zuper$util$view$ChipDateTimePicker$Mode$[dateTime.ordinal()] = 2;
    }
}
