/*
 * Dagger factory whose get() and create() each return a new CustomerListingIntentFactory, while
 * the factory itself is one shared instance.
 */
package zuper.features.customers.provider;

public final class CustomerAddressProvider implements dagger.internal.Factory<CustomerListingIntentFactory> {

    /**
     * The shared instance is built on the first call, when SingletonHolder is initialized.
     */
    public static CustomerAddressProvider getInstance() {
        return CustomerAddressProvider.SingletonHolder.instance;
    }

    public static CustomerListingIntentFactory create() {
        return new CustomerListingIntentFactory();
    }
    @Override
    public CustomerListingIntentFactory get() {
        return create();
    }

    private static final class SingletonHolder {
        private static final CustomerAddressProvider instance = new CustomerAddressProvider();
    }
}
