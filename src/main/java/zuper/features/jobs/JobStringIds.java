/*
 * Three int constants, each inlined into any class that reads it.
 */
package zuper.features.jobs;

public final class JobStringIds {
  public static final int FIRST_STRING = 2131951926;

  public static final int SECOND_STRING = 2131951929;

  public static final int THIRD_STRING = 2131952268;
}
