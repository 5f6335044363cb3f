/*
 * Provides NewInvoiceRouter objects to dagger; the factory itself is a lazily created singleton,
 * but get() constructs a new router on every call.
 */
package zuper.features.invoice.navigation;

public final class InvoiceItemProvider implements dagger.internal.Factory<NewInvoiceRouter> {
    public static InvoiceItemProvider getInstance() {
        return InvoiceItemProviderHolder.INSTANCE;
    }

    public static NewInvoiceRouter createInstance() {
        return new NewInvoiceRouter();
    }

    @Override
    public NewInvoiceRouter get() {
        return createInstance();
    }

    /**
     * The JVM initializes this holder once, on first access from getInstance(), so INSTANCE is
     * created lazily and never twice.
     */
    private static final class InvoiceItemProviderHolder {
        private static final InvoiceItemProvider INSTANCE = new InvoiceItemProvider();

        private InvoiceItemProviderHolder() {
        }
    }
}
