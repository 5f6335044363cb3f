package zuper.features.jobs;

/**
 * Constant ints are inlined into callers when they are compiled.
 */
public final class JobsMenus {
  public static final int FIRST_MENU = 2131623957;

  public static final int SECOND_MENU = 2131623959;

  public static final int THIRD_MENU = 2131623960;

  public static final int FOURTH_MENU = 2131623969;

  // The menus by name, as the screens inflate them.
  public static final int JOB_PICKER_MENU = R.menu.menu_job_picker;

  public static final int c = R.menu.menu_address_options;
}
