/*
 * Holds two drawable resource ids as fixed int literal constants.
 */
package zuper.features.timesheet;

public final class DrawableResIds {
  public static final int drawableIdFirst = 2131623966;

  public static final int drawableIdSecond = 2131623970;
}
