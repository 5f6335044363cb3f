/*
 * Supplies InvoicesRouter objects to dagger through a singleton factory whose get() returns a
 * newly constructed router each time it is called.
 */
package zuper.features.invoice.navigation;

public final class InvoiceSummaryProvider implements dagger.internal.Factory<InvoicesRouter> {
    public static InvoiceSummaryProvider getInstance() {
        return InvoiceSummaryProviderHolder.INSTANCE;
    }

    public static InvoicesRouter createInstance() {
        return new InvoicesRouter();
    }

    @Override
    public InvoicesRouter get() {
        return createInstance();
    }

    /**
     * Because this class initializes only when getInstance() first reads INSTANCE, the factory is
     * built lazily and exactly once across threads.
     */
    private static final class InvoiceSummaryProviderHolder {
        private static final InvoiceSummaryProvider INSTANCE = new InvoiceSummaryProvider();

        private InvoiceSummaryProviderHolder() {
        }
    }
}
