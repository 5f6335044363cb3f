/*
 * Holds one compile-time int constant, stringId, for other classes to reference.
 */
package com.miririo.util.view;

public final class DateTimeStrings {
    public static final int stringId = 2131952601;
}
