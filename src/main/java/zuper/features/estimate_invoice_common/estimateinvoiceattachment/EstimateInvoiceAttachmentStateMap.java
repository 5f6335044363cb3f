package zuper.features.estimate_invoice_common.estimateinvoiceattachment;

import zuper.libraries.data.resource2.Status2;

/**
 * Case index of each {@link Status2} value, used by the status switches of this package.
 */
public final class EstimateInvoiceAttachmentStateMap {
    /**
     * Sized from values() so every ordinal is a valid index. Any value left unset keeps 0, which
     * matches none of the cases 1 to 5.
     */
    public static final int[] STATUS_SWITCH_MAP = new int[Status2.values().length];

    static {
        STATUS_SWITCH_MAP[Status2.LOADING.ordinal()] = 1;
        STATUS_SWITCH_MAP[Status2.ERROR.ordinal()] = 2;
        STATUS_SWITCH_MAP[Status2.OFFLINE_ERROR.ordinal()] = 3;
        STATUS_SWITCH_MAP[Status2.SUCCESS.ordinal()] = 4;
        STATUS_SWITCH_MAP[Status2.EMPTY.ordinal()] = 5;
    }
}
