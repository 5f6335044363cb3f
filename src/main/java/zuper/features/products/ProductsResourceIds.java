/*
 * Holds four color identifiers as int constants; two are fixed literals and two come from R.color.
 */
package zuper.features.products;

public final class ProductsResourceIds {
  public static final int productTitleRes= 2131099744;
  public static final int productSubtitleRes= 2131100066;
  public static final int outOfStock = R.color.estinv_product_out_of_stock;
  public static final int selectedQuantityBackground = R.color.estinv_selected_quantity_background;
}
