/*
 * Gives dagger NewInvoiceEditRouter objects: one shared factory from getInstance(), with get()
 * delegating to createInstance() so each call yields a new router.
 */
package zuper.features.invoice.navigation;

public final class InvoiceTaxProvider implements dagger.internal.Factory<NewInvoiceEditRouter> {
    public static InvoiceTaxProvider getInstance() {
        return InvoiceTaxProviderHolder.INSTANCE;
    }

    public static NewInvoiceEditRouter createInstance() {
        return new NewInvoiceEditRouter();
    }

    @Override
    public NewInvoiceEditRouter get() {
        return createInstance();
    }

    /**
     * Class-initialization rules create INSTANCE once, on the first getInstance() call, so no
     * synchronization is needed around the lazy singleton.
     */
    private static final class InvoiceTaxProviderHolder {
        private static final InvoiceTaxProvider INSTANCE = new InvoiceTaxProvider();

        private InvoiceTaxProviderHolder() {
        }
    }
}
