package zuper.features.jobs;

/**
 * Compile-time constants: callers embed these values, so any change needs every caller recompiled.
 */
public class BindingVariables {
  public static final int FIRST_VARIABLE = 9;

  public static final int SECOND_VARIABLE = 26;

  public static final int THIRD_VARIABLE = 35;

  public static final int item = FIRST_VARIABLE;

  public static final int status = SECOND_VARIABLE;

  public static final int resource = THIRD_VARIABLE;

  public static final int customer = 10;

  public static final int viewState = 46;
}
