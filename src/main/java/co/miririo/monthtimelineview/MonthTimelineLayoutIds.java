/*
 * Exposes one compile-time int constant, which Java inlines wherever it is read.
 */
package co.miririo.monthtimelineview;

public final class MonthTimelineLayoutIds {
  public static final int resourceId = 2131558897;
}
