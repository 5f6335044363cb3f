/*
 * Supplies CustomerSignatureIntentFactory objects. TokenHolder creates the shared TokenProvider
 * only when getInstance first runs, and get forwards to create, which returns a new
 * CustomerSignatureIntentFactory on each call.
 */
package zuper.features.auth.navigation;

import dagger.internal.Factory;

public final class TokenProvider implements Factory<CustomerSignatureIntentFactory> {

    private static final class TokenHolder {
        private static final TokenProvider INSTANCE = new TokenProvider();
    }

    public static TokenProvider getInstance() {
        return TokenHolder.INSTANCE;
    }

    public static CustomerSignatureIntentFactory create() {
        return new CustomerSignatureIntentFactory();
    }

    @Override
    public CustomerSignatureIntentFactory get() {
        return create();
    }
}
