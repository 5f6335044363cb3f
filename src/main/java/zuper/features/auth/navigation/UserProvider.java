/*
 * Supplies ConfigurationSyncIntentFactory objects. The single UserProvider is built lazily by
 * UserHolder for getInstance, while get and the static create produce a new
 * ConfigurationSyncIntentFactory every time they are called.
 */
package zuper.features.auth.navigation;

import dagger.internal.Factory;

public final class UserProvider implements Factory<ConfigurationSyncIntentFactory> {

    private static final class UserHolder {
        private static final UserProvider INSTANCE = new UserProvider();
    }

    public static UserProvider getInstance() {
        return UserHolder.INSTANCE;
    }

    public static ConfigurationSyncIntentFactory create() {
        return new ConfigurationSyncIntentFactory();
    }

    @Override
    public ConfigurationSyncIntentFactory get() {
        return create();
    }
}
