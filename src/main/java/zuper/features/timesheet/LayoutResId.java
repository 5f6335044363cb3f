/*
 * Holds a single layout resource id as a fixed int literal constant.
 */
package zuper.features.timesheet;

public final class LayoutResId {
  public static final int layoutResId = 2130903088;
}
