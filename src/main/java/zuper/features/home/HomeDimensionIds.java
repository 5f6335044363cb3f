/*
 * Holds two fixed int identifiers written as literals, not read from R.
 */
package zuper.features.home;

public final class HomeDimensionIds {
  public static final int alertIconRes = 2131231280;

  public static final int emptyStateIconRes = 2131231358;
}
