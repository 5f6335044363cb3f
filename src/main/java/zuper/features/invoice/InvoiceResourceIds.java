/*
 * Holds two fixed integer IDs, invoiceItemLayoutId and invoiceDetailLayoutId, assigned once in a
 * static initializer.
 */
package zuper.features.invoice;

public final class InvoiceResourceIds {
    public static final int invoiceItemLayoutId;
    public static final int invoiceDetailLayoutId;

    static {
        invoiceItemLayoutId = 2131231445;
        invoiceDetailLayoutId = 2131231447;
    }
}
