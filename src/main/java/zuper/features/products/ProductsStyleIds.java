/*
 * Holds one style resource identifier as an int constant.
 */
package zuper.features.products;

public final class ProductsStyleIds {
  public static final int productsStyle= 2131755008;
}
