/*
 * Supplies LoginIntentFactory objects. getInstance returns one CacheProvider, built lazily on
 * first use of the holder class, while get and the static create each return a new
 * LoginIntentFactory.
 */
package zuper.features.auth.navigation;

import dagger.internal.Factory;

public final class CacheProvider implements Factory<LoginIntentFactory> {

    private static final class CacheHolder {
        private static final CacheProvider INSTANCE = new CacheProvider();
    }

    public static CacheProvider getInstance() {
        return CacheHolder.INSTANCE;
    }

    public static LoginIntentFactory create() {
        return new LoginIntentFactory();
    }

    @Override
    public LoginIntentFactory get() {
        return create();
    }
}
