/*
 * Exposes two adjacent compile-time int constants, whose values are inlined into the code that
 * reads them.
 */
package co.miririo.android.view;

public final class AndroidViewResourceIds {
  public static final int firstResourceId = 2131099820;

  public static final int secondResourceId = 2131099821;
}
