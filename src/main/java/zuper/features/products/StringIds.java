/*
 * Gives the string resources of the products screens short field names that the screens use. Most
 * fields read a resource whose name carries an estinv_ prefix, and the field name drops it. The
 * rest read a resource of exactly the field's name. A field name therefore doesn't always match
 * the resource name, so check the right-hand side before you search the string files.
 */
package zuper.features.products;

/**
 * String resource ids of the products screens.
 */
public final class StringIds {
    /**
     * addProductMessage and addProductTitle read resources of the same name with no estinv_
     * prefix.
     */
    public static final int addProductMessage = R.string.addProductMessage;
    public static final int addProductTitle = R.string.addProductTitle;
    /**
     * Reads estinv_allCategories. Searching the resource files for allCategories alone finds the
     * field but not the resource key, so include the prefix.
     */
    public static final int allCategories = R.string.estinv_allCategories;
    public static final int availableQuantity = R.string.estinv_availableQuantity;
    /**
     * Has no prefix, so it reads the string resource named cancel itself.
     */
    public static final int cancel = R.string.cancel;
    public static final int categoryTitle = R.string.categoryTitle;
    public static final int confirm = R.string.estinv_confirm;
    public static final int customProductAvailability = R.string.customProductAvailability;
    public static final int defaultTitle = R.string.estinv_defaultTitle;
    public static final int deleteConfirmMessage = R.string.estinv_deleteConfirmMessage;
    public static final int deleteConfirmTitle = R.string.estinv_deleteConfirmTitle;
    public static final int doneMessage = R.string.estinv_doneMessage;
    public static final int doneTitle = R.string.estinv_doneTitle;
    public static final int errorMessage = R.string.estinv_errorMessage;
    public static final int filterParts = R.string.estinv_filterParts;
    /**
     * filterProducts has no prefix, while filterParts and filterServices read estinv_ resources.
     */
    public static final int filterProducts = R.string.filterProducts;
    public static final int filterServices = R.string.estinv_filterServices;
    public static final int incrementMessage = R.string.estinv_incrementMessage;
    public static final int incrementTitle = R.string.estinv_incrementTitle;
    public static final int loadingContent = R.string.estinv_loadingContent;
    public static final int loadingTitle = R.string.loadingTitle;
    /**
     * nameRequired and nameRequiredError are two separate resources, not aliases of one string.
     */
    public static final int nameRequired = R.string.estinv_nameRequired;
    public static final int nameRequiredError = R.string.estinv_nameRequiredError;
    public static final int offlineMessage = R.string.estinv_offlineMessage;
    public static final int priceRequiredError = R.string.estinv_priceRequiredError;
    public static final int priceWithCurrency = R.string.estinv_priceWithCurrency;
    /**
     * productCostFormat, productOutOfStock and productUnavailable read unprefixed resources of the
     * same names.
     */
    public static final int productCostFormat = R.string.productCostFormat;
    public static final int productOutOfStock = R.string.productOutOfStock;
    public static final int productUnavailable = R.string.productUnavailable;
    public static final int quantityFormat = R.string.estinv_quantityFormat;
    public static final int quantityRequiredError = R.string.estinv_quantityRequiredError;
    public static final int quantityZeroError = R.string.estinv_quantityZeroError;
    public static final int scanCode = R.string.estinv_scanCode;
    public static final int unknownErrorMessage = R.string.estinv_unknownErrorMessage;
}
