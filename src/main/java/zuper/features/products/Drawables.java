/*
 * Names the drawables of the products screens.
 */
package zuper.features.products;

/**
 * Drawable resource ids of the products screens.
 */
public final class Drawables {
    public static final int categoryPlaceholder = R.drawable.category_placeholder;
    /**
     * emptyIcon, minusIcon, placeholderImage and removeIcon drop the estinv_ prefix that their
     * drawable files carry.
     */
    public static final int emptyIcon = R.drawable.estinv_empty_icon;
    public static final int minusIcon = R.drawable.estinv_minus_icon;
    public static final int placeholderImage = R.drawable.estinv_placeholder_image;
    public static final int productPlaceholder = R.drawable.product_placeholder;
    public static final int removeIcon = R.drawable.estinv_remove_icon;
}
