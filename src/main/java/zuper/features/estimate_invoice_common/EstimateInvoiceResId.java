/*
 * Holds a single int resource id constant that other code reads by name.
 */
package zuper.features.estimate_invoice_common;

public final class EstimateInvoiceResId {

    public static final int resId = 2131230852;
}
