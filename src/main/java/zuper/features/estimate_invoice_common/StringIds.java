/*
 * Named handles on the string resources these screens show: date, price and quantity labels,
 * sharing texts, error messages and the status labels of estimates and invoices. Thirteen point at
 * estinv_-prefixed strings; the status labels, productNameRequired and something_went_wrong point
 * at unprefixed names. Each field holds a resource id, so text is read through a Context or
 * Resources.
 */
package zuper.features.estimate_invoice_common;

/**
 * String resource ids of the estimate invoice common screens.
 */
public final class StringIds {
    public static final int createdByFormat = R.string.estinv_createdByFormat;
    public static final int dateRange = R.string.estinv_dateRange;
    public static final int date_time_range = R.string.estinv_date_time_range;
    public static final int dueOn = R.string.estinv_dueOn;
    /**
     * Six estimate statuses follow; StatusColors has colours for only some status names and none
     * for cancelled.
     */
    public static final int estimate_status_approved = R.string.estimate_status_approved;
    public static final int estimate_status_archived = R.string.estimate_status_archived;
    public static final int estimate_status_awaiting_response = R.string.estimate_status_awaiting_response;
    public static final int estimate_status_cancelled = R.string.estimate_status_cancelled;
    public static final int estimate_status_declined = R.string.estimate_status_declined;
    public static final int estimate_status_draft = R.string.estimate_status_draft;
    public static final int expiresOn = R.string.estinv_expiresOn;
    public static final int invalid_email = R.string.estinv_invalid_email;
    /**
     * Seven invoice statuses follow, including bad_debt and partially_paid; of these, only
     * archived, draft and partiallyPaid have like-named StatusColors entries.
     */
    public static final int invoice_status_archived = R.string.invoice_status_archived;
    public static final int invoice_status_await_payment = R.string.invoice_status_await_payment;
    public static final int invoice_status_bad_debt = R.string.invoice_status_bad_debt;
    public static final int invoice_status_cancelled = R.string.invoice_status_cancelled;
    public static final int invoice_status_draft = R.string.invoice_status_draft;
    public static final int invoice_status_paid = R.string.invoice_status_paid;
    public static final int invoice_status_partially_paid = R.string.invoice_status_partially_paid;
    public static final int no_internet_connection = R.string.estinv_no_internet_connection;
    public static final int priceWithCurrency = R.string.estinv_priceWithCurrency;
    public static final int priceWithLabel = R.string.estinv_priceWithLabel;
    public static final int priceWithUnit = R.string.estinv_priceWithUnit;
    public static final int productNameRequired = R.string.productNameRequired;
    public static final int quantityLabel = R.string.estinv_quantityLabel;
    public static final int sharing_message = R.string.estinv_sharing_message;
    public static final int sharing_title = R.string.estinv_sharing_title;
    public static final int something_went_wrong = R.string.something_went_wrong;
}
