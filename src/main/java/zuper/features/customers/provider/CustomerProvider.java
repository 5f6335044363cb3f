/*
 * Dagger factory that returns a new CustomerDetailIdIntentFactory for each get() or create() call,
 * from a shared provider.
 */
package zuper.features.customers.provider;

public final class CustomerProvider implements dagger.internal.Factory<CustomerDetailIdIntentFactory> {

    /**
     * The single provider is created when this first loads SingletonHolder.
     */
    public static CustomerProvider getInstance() {
        return CustomerProvider.SingletonHolder.instance;
    }

    public static CustomerDetailIdIntentFactory create() {
        return new CustomerDetailIdIntentFactory();
    }
    @Override
    public CustomerDetailIdIntentFactory get() {
        return create();
    }

    private static final class SingletonHolder {
        private static final CustomerProvider instance = new CustomerProvider();
    }
}
