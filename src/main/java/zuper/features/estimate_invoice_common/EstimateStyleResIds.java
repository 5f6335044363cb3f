/*
 * Exposes two fixed int resource ids, resIdFirst and resIdSecond, as constants.
 */
package zuper.features.estimate_invoice_common;

public final class EstimateStyleResIds {

    public static final int resIdFirst = 2131951926;

    public static final int resIdSecond = 2131951928;
}
