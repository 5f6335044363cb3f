/*
 * Named handles on six estinv_ colour resources, one per status name; each field is a resource id,
 * not a colour value, so a screen must resolve it before use.
 */
package zuper.features.estimate_invoice_common;

/**
 * Status colour resource ids of the estimate invoice common screens.
 */
public final class StatusColors {
    public static final int approved = R.color.estinv_approved;
    public static final int archived = R.color.estinv_archived;
    public static final int awaitResponse = R.color.estinv_awaitResponse;
    public static final int declined = R.color.estinv_declined;
    public static final int draft = R.color.estinv_draft;
    public static final int partiallyPaid = R.color.estinv_partiallyPaid;
}
