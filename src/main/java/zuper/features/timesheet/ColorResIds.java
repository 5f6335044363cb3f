/*
 * Holds color resource ids as int constants: three fixed literals, plus pendingColor and
 * rejectedColor, which are copied from R.color entries.
 */
package zuper.features.timesheet;

public final class ColorResIds {
  public static final int colorIdFirst = 2131099742;

  public static final int colorIdSecond = 2131100524;

  public static final int colorIdThird = 2131100532;

  public static final int pendingColor = R.color.timesheet_pending;

  public static final int rejectedColor = R.color.timesheet_rejected;
}
