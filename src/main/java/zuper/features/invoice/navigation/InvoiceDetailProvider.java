/*
 * Supplies InvoiceDetailRouter objects to dagger through one shared factory instance, while each
 * get() call builds a new router.
 */
package zuper.features.invoice.navigation;

public final class InvoiceDetailProvider implements dagger.internal.Factory<InvoiceDetailRouter> {
    public static InvoiceDetailProvider getInstance() {
        return InvoiceDetailProviderHolder.INSTANCE;
    }

    public static InvoiceDetailRouter createInstance() {
        return new InvoiceDetailRouter();
    }

    @Override
    public InvoiceDetailRouter get() {
        return createInstance();
    }

    /**
     * This holder class loads only on the first getInstance() call, so the shared factory is
     * created lazily and exactly once under class-initialization locking.
     */
    private static final class InvoiceDetailProviderHolder {
        private static final InvoiceDetailProvider INSTANCE = new InvoiceDetailProvider();

        private InvoiceDetailProviderHolder() {
        }
    }
}
