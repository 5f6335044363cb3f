/*
 * Supplies InvoicePickerRouter objects to dagger; getInstance() returns the single factory, and
 * get() builds a fresh router through createInstance() on every call.
 */
package zuper.features.invoice.navigation;

public final class InvoiceTotalProvider implements dagger.internal.Factory<InvoicePickerRouter> {
    public static InvoiceTotalProvider getInstance() {
        return InvoiceTotalProviderHolder.INSTANCE;
    }

    public static InvoicePickerRouter createInstance() {
        return new InvoicePickerRouter();
    }

    @Override
    public InvoicePickerRouter get() {
        return createInstance();
    }

    /**
     * This nested class is initialized on first access only, so the factory instance is created
     * lazily, once, and safely across threads.
     */
    private static final class InvoiceTotalProviderHolder {
        private static final InvoiceTotalProvider INSTANCE = new InvoiceTotalProvider();

        private InvoiceTotalProviderHolder() {
        }
    }
}
