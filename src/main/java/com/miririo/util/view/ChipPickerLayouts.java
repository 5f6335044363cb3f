/*
 * Holds one compile-time int constant, layoutId, for other classes to read.
 */
package com.miririo.util.view;

public final class ChipPickerLayouts {
    public static final int layoutId = 2130968839;
}
