/*
 * Exposes one fixed int resource id as a constant for other classes.
 */
package zuper.features.estimate_invoice_common;

public final class AddEstimateItemResId {

    public static final int resId = 2130968904;
}
