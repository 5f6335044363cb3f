/*
 * Dagger factory that hands out a new CustomerPickerIntentFactory on every get() or create() call,
 * from one shared provider instance.
 */
package zuper.features.customers.provider;

public final class CustomerContactProvider implements dagger.internal.Factory<CustomerPickerIntentFactory> {

    /**
     * The first call here initializes SingletonHolder, which creates the single provider.
     */
    public static CustomerContactProvider getInstance() {
        return CustomerContactProvider.SingletonHolder.instance;
    }

    public static CustomerPickerIntentFactory create() {
        return new CustomerPickerIntentFactory();
    }
    @Override
    public CustomerPickerIntentFactory get() {
        return create();
    }

    private static final class SingletonHolder {
        private static final CustomerContactProvider instance = new CustomerContactProvider();
    }
}
