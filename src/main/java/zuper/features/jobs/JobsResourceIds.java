/*
 * Three int constants, fixed at compile time and copied into every caller.
 */
package zuper.features.jobs;

public final class JobsResourceIds {
  public static final int FIRST_ID = 2130968904;

  public static final int SECOND_ID = 2130968905;

  public static final int THIRD_ID = 2130968910;
}
