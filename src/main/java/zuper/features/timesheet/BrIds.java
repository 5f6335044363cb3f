package zuper.features.timesheet;

/**
 * Compile-time constants: other classes keep these values until they are recompiled.
 */
public class BrIds {
  public static final int firstBrId = 35;

  public static final int secondBrId = 36;
}
