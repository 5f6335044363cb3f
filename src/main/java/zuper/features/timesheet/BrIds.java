package zuper.features.timesheet;

/**
 * Compile-time constants: other classes keep these values until they are recompiled.
 */
public class BrIds {
  public static final int firstBrId = 35;

  public static final int secondBrId = 36;

  // Binding variables by the names the binding classes use.
  public static final int model = 37;

  public static final int resource = 38;

  public static final int state = 39;
}
