/*
 * Two literal int constants, plus emptyEstimates, which copies R.drawable.estinv_empty_estimates.
 */
package zuper.features.estimate;

public final class DrawableIds {

  public static final int drawableIdA = 2131231443;

  public static final int drawableIdB = 2131231447;

  public static final int emptyEstimates = R.drawable.estinv_empty_estimates;
}
