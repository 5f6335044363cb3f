/*
 * Holds the four view ids NewDateTimeBinding registers in viewsWithIds; because they are
 * compile-time constants, changing one needs callers recompiled.
 */
package com.miririo.util.view;

public final class DateTimeViewIds {
    public static final int topRowId = 2131362177;

    public static final int leftScrollId = 2131363421;

    public static final int rightScrollId = 2131363422;

    public static final int bottomRowId = 2131364125;
}
