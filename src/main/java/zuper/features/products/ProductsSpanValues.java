/*
 * Holds two int constants, spanCount and maxItems, for direct reading.
 */
package zuper.features.products;

public class ProductsSpanValues {
  public static final int spanCount=31;
  public static final int maxItems=35;
}
