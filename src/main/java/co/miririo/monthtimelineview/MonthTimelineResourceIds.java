/*
 * Groups two consecutive compile-time int constants; the class carries no other state or logic.
 */
package co.miririo.monthtimelineview;

public final class MonthTimelineResourceIds {
  public static final int firstResourceId = 2131363221;

  public static final int secondResourceId = 2131363222;
}
