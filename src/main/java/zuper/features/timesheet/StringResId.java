/*
 * Holds a single string resource id as a fixed int literal constant.
 */
package zuper.features.timesheet;

public final class StringResId {
  public static final int stringResId = 2131952268;
}
