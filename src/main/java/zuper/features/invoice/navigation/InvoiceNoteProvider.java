/*
 * Provides NewInvoiceBlankRouter objects to dagger from a single shared factory; get() does not
 * cache, so every call returns a new router.
 */
package zuper.features.invoice.navigation;

public final class InvoiceNoteProvider implements dagger.internal.Factory<NewInvoiceBlankRouter> {
    public static InvoiceNoteProvider getInstance() {
        return InvoiceNoteProviderHolder.INSTANCE;
    }

    public static NewInvoiceBlankRouter createInstance() {
        return new NewInvoiceBlankRouter();
    }

    @Override
    public NewInvoiceBlankRouter get() {
        return createInstance();
    }

    /**
     * The holder defers building the factory until getInstance() first touches it, and class
     * initialization keeps that creation to one instance.
     */
    private static final class InvoiceNoteProviderHolder {
        private static final InvoiceNoteProvider INSTANCE = new InvoiceNoteProvider();

        private InvoiceNoteProviderHolder() {
        }
    }
}
