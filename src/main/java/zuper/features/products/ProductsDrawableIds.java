/*
 * Holds three drawable resource identifiers as int constants.
 */
package zuper.features.products;

public final class ProductsDrawableIds {
  public static final int emptyIcon= 2131623946;
  public static final int addIcon= 2131623968;
  public static final int deleteIcon= 2131623969;
}
