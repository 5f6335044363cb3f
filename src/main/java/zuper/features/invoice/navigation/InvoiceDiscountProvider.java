/*
 * Hands out NewInvoiceCopyRouter objects for dagger: getInstance() returns one shared factory, and
 * get() or createInstance() constructs a fresh router every call.
 */
package zuper.features.invoice.navigation;

public final class InvoiceDiscountProvider implements dagger.internal.Factory<NewInvoiceCopyRouter> {
    public static InvoiceDiscountProvider getInstance() {
        return InvoiceDiscountProviderHolder.INSTANCE;
    }

    public static NewInvoiceCopyRouter createInstance() {
        return new NewInvoiceCopyRouter();
    }

    @Override
    public NewInvoiceCopyRouter get() {
        return createInstance();
    }

    /**
     * Loading of this nested class is deferred to the first getInstance(), which makes the single
     * factory instance lazy and thread-safe without explicit locks.
     */
    private static final class InvoiceDiscountProviderHolder {
        private static final InvoiceDiscountProvider INSTANCE = new InvoiceDiscountProvider();

        private InvoiceDiscountProviderHolder() {
        }
    }
}
