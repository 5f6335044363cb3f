/*
 * Holds the layout id that DataBinderMapperImpl in this package uses as its lookup key.
 */
package com.miririo.util.view;

public final class NewDateTimeViewLayouts {
    public static final int newDateTimeViewLayout = 2131558926;
}
