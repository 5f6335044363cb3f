/*
 * Dagger factory that returns a new NewCustomerIntentFactory on every get() or create() call, from
 * one shared provider.
 */
package zuper.features.customers.provider;

public final class CustomerPaymentProvider implements dagger.internal.Factory<NewCustomerIntentFactory> {

    /**
     * SingletonHolder builds the provider the first time this is called.
     */
    public static CustomerPaymentProvider getInstance() {
        return CustomerPaymentProvider.SingletonHolder.instance;
    }

    public static NewCustomerIntentFactory create() {
        return new NewCustomerIntentFactory();
    }
    @Override
    public NewCustomerIntentFactory get() {
        return create();
    }

    private static final class SingletonHolder {
        private static final CustomerPaymentProvider instance = new CustomerPaymentProvider();
    }
}
