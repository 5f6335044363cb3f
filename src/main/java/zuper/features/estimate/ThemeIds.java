/*
 * Holds one literal int constant, copied into callers when they compile.
 */
package zuper.features.estimate;

public final class ThemeIds {

  public static final int themeIdA = 2131951618;

}
