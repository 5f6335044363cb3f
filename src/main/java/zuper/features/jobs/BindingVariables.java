/*
 * Five int constants. As static final literals, their values are compiled directly into callers.
 */
package zuper.features.jobs;

public class BindingVariables {
  public static final int item = 9;

  public static final int status = 26;

  public static final int resource = 35;

  public static final int customer = 10;

  public static final int viewState = 46;
}
