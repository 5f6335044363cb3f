/*
 * Exposes one compile-time int constant; Java copies its value into every class that reads it.
 */
package co.miririo.android.view;

public final class AndroidViewLayoutIds {
  public static final int resourceId = 2130969041;
}
