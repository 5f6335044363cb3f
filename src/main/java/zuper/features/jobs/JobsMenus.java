package zuper.features.jobs;

/**
 * Constant ints are inlined into callers when they are compiled.
 */
public final class JobsMenus {
  public static final int FIRST_MENU = 2131623957;

  public static final int SECOND_MENU = 2131623959;

  public static final int THIRD_MENU = 2131623960;

  public static final int FOURTH_MENU = 2131623969;
}
