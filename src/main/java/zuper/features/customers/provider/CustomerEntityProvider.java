/*
 * Dagger factory where each get() or create() call builds a new CustomerDetailKeyIntentFactory,
 * while the provider itself is shared.
 */
package zuper.features.customers.provider;

public final class CustomerEntityProvider implements dagger.internal.Factory<CustomerDetailKeyIntentFactory> {

    /**
     * The shared provider is created lazily, when SingletonHolder is first touched here.
     */
    public static CustomerEntityProvider getInstance() {
        return CustomerEntityProvider.SingletonHolder.instance;
    }

    public static CustomerDetailKeyIntentFactory create() {
        return new CustomerDetailKeyIntentFactory();
    }
    @Override
    public CustomerDetailKeyIntentFactory get() {
        return create();
    }

    private static final class SingletonHolder {
        private static final CustomerEntityProvider instance = new CustomerEntityProvider();
    }
}
