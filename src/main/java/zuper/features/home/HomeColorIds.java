/*
 * Holds two fixed int identifiers, written as literals instead of being read from R.
 */
package zuper.features.home;

public final class HomeColorIds {
  public static final int accentColorRes = 2131623949;

  public static final int primaryColorRes = 2131623950;
}
