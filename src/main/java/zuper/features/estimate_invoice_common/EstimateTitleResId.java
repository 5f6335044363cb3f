/*
 * Publishes one int resource id as a compile-time constant for other classes.
 */
package zuper.features.estimate_invoice_common;

public final class EstimateTitleResId {

    public static final int resId = 2131623965;
}
