package zuper.features.customers;

/**
 * Drawable ids of the customer listing.
 */
public final class CustomerDrawables {
    public static final int checkedIcon = R.drawable.ic_customer_chip_checked;
    public static final int emptyImage = R.drawable.ic_empty_customers;
}
